package app.mycontent.view

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.content.model.ActionItem
import app.model2.ContentType
import app.navigation.ActionHandler
import app.navigation.PurchaseListener
import app.navigation.SceneListener
import app.navigation.setVisible
import app.navigation.getFormattedWording as wording
import app.navigation.getWordingWithHighlights as wordingSpannable
import app.channels.isAgeRestricted
import app.snap.CustomDialog
import app.ui.base.BaseViewBindingFragment
import app.ui.base.BaseViewModel
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.component.actions.ElementsInfoVO
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import navigation2.Destination
import kotlin.reflect.KClass

abstract class BaseContentFragment<V : BaseViewModel, T : ViewBinding>(
    layoutId: Int,
    viewModelClass: KClass<V>,
) : BaseViewBindingFragment<V, T>(layoutId, viewModelClass), ContentPlaybackHost {

    /**
     * Housing component for the fragment. Used to communicate item actions back to the hosting activity.
     */
    var hostListener: ActionHandler? = null

    /**
     * Initialization information. Useful when an external component needs to know with which element has the user
     * interacted.
     */
    var elementsInfo: ElementsInfoVO? = null

    /**
     * Listener to handle actions triggered by user.
     */
    private var actionListener: SceneListener? = null

    /**
     * Listener to pass player information back to housing component.
     */
    private var infoListener: PurchaseListener? = null

    /**
     * Information to be used with player when it is needed to play any content.
     */
    private var playerInfo: InfoToPlayerVO? = null

    /**
     * Final, so subclasses cannot react to an empty action.
     */
    final override fun onEmptyAction() = Unit

    /**
     * Prepares a single program's differed playback.
     */
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    fun playAction(action: Destination.ProgramInfoDestination) {
        // A fresh player info is built on every call and replaces any pending one.
        val playerInfo = InfoToPlayerVO()

        playerInfo.channelId = action.externalChannelId
        playerInfo.programId = action.id
        // Null description and image become empty strings, while the other fields are copied as
        // they are.
        playerInfo.id = action.description ?: ""
        playerInfo.title = action.title
        playerInfo.image = action.imageUrl ?: ""
        playerInfo.type = ContentType.NPVR
        playerInfo.startDate = action.startTime
        playerInfo.service = "RECORDS"

        setPlayerInfo(playerInfo)

        // Check content age restriction to know if needs to launch PIN dialog.
        if (isAgeRestricted(action.rating)) {
            // For age-restricted content the player info stays stored, so a later step can play it
            // once the PIN is entered.
            getActionListener()?.onRestrictedRating()
        } else {
            // Call the passed component to launch the player with provided information.
            getPlayerInfo()?.let { getInfoListener()?.onPlayContent(it) }
        }
    }

    /**
     * Sets action listener.
     */
    @Suppress("LEAKING_THIS")
    open fun setActionListener(listener: SceneListener?) {
        this@BaseContentFragment.actionListener = listener
    }

    /**
     * Sets purchase listener.
     */
    @Suppress("LEAKING_THIS")
    open fun setInfoListener(listener: PurchaseListener?) {
        this@BaseContentFragment.infoListener = listener
    }

    /**
     * Displays a dialog to confirm intention to delete an item from user's content.
     */
    fun showRemoveDialog(
        item: ActionItem?,
        removeText: String,
        cancelText: String,
        source: String?,
        removeItem: () -> Unit,
    ) {
        // An explicit source wins; an empty or null one falls back to elementsInfo's source.
        // Matching is done in lower case, so "MyRecordings" selects the recording message, and
        // unknown sources leave the dialog without a title.
        val removeMessage: SpannableString? = when (if (source.isNullOrEmpty()) elementsInfo?.source?.lowercase() else source.lowercase()) {
            "continuewatching" -> "mycontent.remove.pcw".wordingSpannable(requireContext(), item?.name.orEmpty())
            "myrecordings" -> "mycontent.remove.recording".wordingSpannable(requireContext(), item?.name.orEmpty())
            "mywishlist" -> "mycontent.remove.wishlist".wordingSpannable(requireContext(), item?.name.orEmpty())
            "myalerts" -> "mycontent.remove.alert".wordingSpannable(requireContext(), item?.name.orEmpty())
            else -> null
        }

        // Create dialog and display it.
        CustomDialog(requireContext()).apply {
            setIcon(R.drawable.ic_warning)
            // With no matching source the dialog keeps its default title.
            removeMessage?.let { setStyledTitle(removeMessage) }
            // The confirm button runs removeItem before dismissing, so the removal runs even
            // though the dialog then closes.
            setOkButton(removeText) {
                removeItem()
                dismiss()
            }
            // The cancel button cancels the dialog and never calls removeItem.
            setKoButton(cancelText) {
                cancel()
            }

            // Launch dialog.
            show()
        }
    }

    /**
     * Shows the recording quota progress in the given footer layout.
     */
    fun bindQuotaFooter(progress: Int, quotaLayout: View, secondaryProgress: Int) {
        // Nothing is bound while there is no view binding, so a call made after the view is gone
        // leaves the footer untouched.
        if(binding != null) {

            val progressBar = quotaLayout.findViewById<ProgressBar>(R.id.recordings_footer_quota_progress_bar)
            val availableSpace = quotaLayout.findViewById<TextView>(R.id.recordings_footer_quota_available_space_title)
            val completed = quotaLayout.findViewById<TextView>(R.id.recordings_footer_quota_completed_text)
            val scheduled = quotaLayout.findViewById<TextView>(R.id.recordings_footer_quota_scheduled_text)

            quotaLayout.setVisible(true)
            progressBar.progress = progress
            progressBar.secondaryProgress = secondaryProgress
            // Available space is the complement of the secondary progress, so a secondaryProgress
            // of 35 shows 65%. This assumes the bar's range is 0 to 100.
            availableSpace.text = "recordings.emptyQuota".wording() + (100 - secondaryProgress) + "%"
            completed.text = "common.record.completed".wording()
            scheduled.text = "common.record.scheduled".wording()
        }
    }

    // region Getters and Setters

    final override fun clearPlayerInfo() {
        // Any pending player info is handed to the info listener before being cleared, so clearing
        // it also starts playback.
        getPlayerInfo()?.let { getInfoListener()?.onPlayContent(it) }
        setPlayerInfo(null)
    }

    override fun getPlayerInfo(): InfoToPlayerVO? {
        return this.playerInfo
    }

    override fun setPlayerInfo(playerInfo: InfoToPlayerVO?) {
        this.playerInfo = playerInfo
    }

    override fun getActionListener(): SceneListener? {
        return this.actionListener
    }

    override fun getInfoListener(): PurchaseListener? {
        return this.infoListener
    }

    // endregion

    // region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Caching the host component.

        hostListener = context as? ActionHandler

        // Handle both singular and shared activity scopes for fragment interface instantiation.
        setActionListener(context as? SceneListener)
        setInfoListener(context as? PurchaseListener)
    }

    override fun onDetach() {
        super.onDetach()

        // Freeing host component reference.
        hostListener = null
        // Clearing the listeners on detach stops the fragment from holding on to the host after it
        // is gone.
        setActionListener(null)
        setInfoListener(null)
    }

    // endregion
}
