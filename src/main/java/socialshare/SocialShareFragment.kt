/*
 * A cancelable share dialog for a titled content item. setupViews reads the item from arguments,
 * and onViewsReady passes it to getTcs. When shareUrlLiveData delivers a link, observeData builds
 * the share message and wires the three share buttons. A later deepLinkLiveData or
 * shareEventLiveData emission closes the dialog.
 */
package socialshare

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import app.ui.base.BaseDialogFragment
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull
import databinding.FragmentSocialShareBinding
import navigation2.Destination.TitledRowDestination
import app.callbacks.ShareDeepLinkViewModel

class SocialShareFragment : BaseDialogFragment<FragmentSocialShareBinding, ShareDeepLinkViewModel>(ShareDeepLinkViewModel::class) {
    /**
     * Stays null when no SHARE_CONTENT argument was supplied; the click listener reads this field
     * when a button is pressed.
     */
    var shareContent : TitledRowDestination? = null
    private fun loadAppIcon(packageName: String): BitmapDrawable? {
        // An app that is not installed has no icon, and its button shows none.
        val d = try {
            requireContext().packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        val iconSize = resources.getDimensionPixelOffset(R.dimen.icon_size)
        // The icon is redrawn at the icon_size dimension and gets those square bounds, which
        // setCompoundDrawables needs to draw it.
        val bitmap = d.toBitmap(iconSize, iconSize)
        return BitmapDrawable(resources, bitmap).apply { setBounds(0, 0, iconSize, iconSize) }
    }

    /**
     * With a title "Match" and link L, the result is the social.shareTitle wording formatted with
     * "Match", then a newline, then L; a null shareContent formats an empty title.
     */
    private fun buildShareMessage(shareLink: String): String = with(shareContent?.title.orEmpty()) {
        "${WasABI.getWordingString("social.shareTitle").format(this)}\n$shareLink"
    }

    override fun setupViews() {
        // The field is assigned only when the argument is present; otherwise it keeps its null
        // default.
        arguments?.getSerializable(SHARE_CONTENT).notNull { shareContent = it as TitledRowDestination }

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSocialShareBinding =
        FragmentSocialShareBinding.inflate(inflater, container, false)

    override fun onViewsReady() {
        binding?.socialShareBackButton?.setOnClickListener { dismiss() }

        // Back press and outside taps can then close the dialog, alongside the back button.
        isCancelable = true
        getViewModel<ShareDeepLinkViewModel>().getTcs(shareContent)
    }

    override fun observeData() = getViewModel<ShareDeepLinkViewModel>().run {
        shareUrlLiveData.observe(viewLifecycleOwner) { deepLink ->
            binding?.apply {
                val message = buildShareMessage(deepLink)
                // If WhatsApp is not installed, the button shows no icon but still gets a click
                // listener.
                socialShareWhatsapp.setCompoundDrawables(loadAppIcon("com.whatsapp"), null, null, null)
                socialShareWhatsapp.setOnClickListener(ShareButtonClickListener(this@SocialShareFragment, message))

                // All three buttons use the same listener and message, so they behave identically
                // here.
                socialShareMessage.setOnClickListener(ShareButtonClickListener(this@SocialShareFragment, message))
                socialShareMoreOptions.setOnClickListener(ShareButtonClickListener(this@SocialShareFragment, message))
            }
        }
        // Either observer dismisses the dialog once its live data emits.
        deepLinkLiveData.observe(viewLifecycleOwner) {
            dismiss()
        }
        shareEventLiveData.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    companion object {
        /**
         * Argument key read in setupViews.
         */
        const val SHARE_CONTENT ="SHARE_CONTENT"
    }
}
