/*
 * Shows a PIN entry dialog and sends the entered PIN to a view model for checking. Its title
 * depends on whether it guards a live channel, a rental, a purchase or parental content. The PIN
 * field stores the completed text in enteredPin, and the accept listener passes that text to
 * checkPin. observeData handles each result once: a valid PIN saves timestamps, tells the host and
 * closes the dialog; an invalid one shows an error. setupViews reads the arguments before
 * onViewsReady picks the title.
 */
package pin

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.orange.es.wasabi.persistence.Persistence
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseDialogFragment
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.common.pinview.SquarePinField
import com.orange.es.wasabi.WasABI
import app.databinding.PinDialogBinding
import app.navigation.BackPressListener
import app.navigation.ViewUtils
import norvaren.PinCheckViewModel
import pinfield.PinField
import app.channels.extractUrls
import app.channels.setClickableLinks

@StabilityInferred(parameters = 0)
class PinFragment : BaseDialogFragment<PinDialogBinding, PinCheckViewModel>(PinCheckViewModel::class) {

    /**
     * Set from the live_options argument. It selects the channel title and enables the live
     * layout.
     */
    private var liveOptions = false
    /**
     * Null when IS_RENTAL_MOVIE is absent or is neither true nor false, which leads to the
     * parental title.
     */
    private var isRental: Boolean? = null
    private var hostListener: BackPressListener? = null

    /**
     * Empty until the PIN field reports completion; the accept button sends whatever is stored
     * here.
     */
    var enteredPin: String = ""


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is BackPressListener) {
            this.hostListener = context
        }
    }

    /**
     * Only cancellation reaches onPinCancelled. The dismiss after a valid PIN does not pass
     * through here.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        super.onCancel(dialogInterface)
        hostListener?.onPinCancelled()
    }

    override fun setupViews() {
        val args = arguments
        liveOptions = args?.getBoolean("live_options") ?: false
        // The argument is read as a string, so only the exact texts true and false map to a
        // Boolean.
        isRental = when (args?.getString("IS_RENTAL_MOVIE")) {
            "true" -> true
            "false" -> false
            else -> null
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PinDialogBinding {
        val rootView = inflater.inflate(R.layout.fragment_pin, parent, false)
        val liveLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.live_layout)
        val acceptButton = ViewBindings.findChildViewById<Button>(rootView, R.id.pin_accept_button)
        val actualExplanation = ViewBindings.findChildViewById<TextView>(rootView, R.id.pin_actual_explanation)
        val cancelButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.pin_cancel_button)
        val inputLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.pin_input_layout)
        val liveTextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.pin_live_textView)
        val orangeLogo = ViewBindings.findChildViewById<ImageView>(rootView, R.id.pin_orange_logo)
        val subtitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.pin_subtitle)
        val switch = ViewBindings.findChildViewById<Switch>(rootView, R.id.pin_switch)
        val text = ViewBindings.findChildViewById<TextView>(rootView, R.id.pin_textView)
        val title = ViewBindings.findChildViewById<TextView>(rootView, R.id.pin_title)
        val tvplayText = ViewBindings.findChildViewById<TextView>(rootView, R.id.pin_tvplay_text)
        val pinView = ViewBindings.findChildViewById<SquarePinField>(rootView, R.id.pin_view)
        // All thirteen views must be present. If one is missing, the first missing view in the
        // order below is named in the exception.
        if (liveLayout != null && acceptButton != null && actualExplanation != null && cancelButton != null && inputLayout != null && liveTextView != null && orangeLogo != null && subtitle != null && switch != null && text != null && title != null && tvplayText != null && pinView != null) {
            return PinDialogBinding(
                rootView as ScrollView,
                liveLayout,
                acceptButton,
                actualExplanation,
                cancelButton,
                liveTextView,
                orangeLogo,
                subtitle,
                switch,
                text,
                title,
                tvplayText,
                pinView
            )
        } else {
            val missingId = when {
                liveLayout == null -> R.id.live_layout
                acceptButton == null -> R.id.pin_accept_button
                actualExplanation == null -> R.id.pin_actual_explanation
                cancelButton == null -> R.id.pin_cancel_button
                inputLayout == null -> R.id.pin_input_layout
                liveTextView == null -> R.id.pin_live_textView
                orangeLogo == null -> R.id.pin_orange_logo
                subtitle == null -> R.id.pin_subtitle
                switch == null -> R.id.pin_switch
                text == null -> R.id.pin_textView
                title == null -> R.id.pin_title
                tvplayText == null -> R.id.pin_tvplay_text
                else -> R.id.pin_view
            }
            val missingIdName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingIdName")
        }
    }

    override fun onViewsReady() {

        (binding as PinDialogBinding?)?.let { b ->
            // hint
            b.pinView.hint = "****"

            // title
            val title = when {
                // The live flag is tested first, so a live dialog shows the channel title even
                // when a rental flag is also set.
                liveOptions -> WasABI.getWordingString("pin.title.channel")
                isRental == true -> WasABI.getWordingString("pin.title.rent")
                isRental == false -> WasABI.getWordingString("pin.title.buy")
                else -> WasABI.getWordingString("pin.title.parental")
            }
            b.title.text = title

            // subtitle
            val subtitle = WasABI.getWordingString("pin.subtitle")
            b.subtitle.text = subtitle

            // parental pin title
            val parentalTitle = WasABI.getWordingString("parental.pinPopup.title")
            b.parentalTitle.text = parentalTitle

            // password explanation / link description / link
            val fullText = (WasABI.getWordingString("pin.config.actual.explanation5") + " " +
                    WasABI.getWordingString("pin.config.actual.clientAppText") + " " +
                    WasABI.getWordingString("pin.config.actual.explanation6"))
            b.actualExplanation.text = fullText
            val extractPasswordUrl = WasABI.getWordingString("pin.config.actual.explanation6").extractUrls().firstOrNull()
            // If the last part contains no URL, an empty string is passed as the link text, and
            // its listener does nothing on click because its URL is null.
            b.actualExplanation.setClickableLinks(
                WasABI.getWordingString("pin.config.actual.clientAppText") to PasswordUrlClickListener(this),
                (extractPasswordUrl ?: "") to TextLinkClickListener(extractPasswordUrl, this)
            )

            // accept button
            val accept = WasABI.getWordingString("pin.accept.button")
            b.acceptButton.text = accept

            // cancel button
            val cancel = WasABI.getWordingString("pin.cancel.button")
            b.cancelButton.text = cancel

            // remember pin label
            val remember = WasABI.getWordingString("pin.remember.switch")
            b.rememberSwitch.text = remember

            // TV Play text
            b.tvplayText.also {
                // The TV play text is shown whatever arguments were given.
                it.visibility = View.VISIBLE
                it.text = WasABI.getWordingString("tvplay.labeldescripsettingsExtra")
            }
        }

        (binding as PinDialogBinding?)?.also { b ->
            b.pinView.setOnTextCompleteListener(object : PinField.TextCompleteListener {
                override fun onTextComplete(enteredText: String) {
                    this@PinFragment.enteredPin = enteredText

                    ViewUtils.hideKeyboard(b.pinView)
                }
            })

            b.acceptButton.setOnClickListener(PinAcceptClickListener(this))
            b.cancelButton.setOnClickListener(
                CancelClickListener(this)
            )

            // The live layout is enabled only when the dialog was opened with live_options.
            ViewUtils.setEnabledState(b.liveLayout, liveOptions)

            // The PIN field takes the focus as soon as the dialog shows.
            context?.let { b.pinView.requestFocus() }

        }
    }

    override fun observeData() {
        (viewModel as PinCheckViewModel).pinResultData.apply {
            // Results whose content comes back null are ignored, so neither branch runs for them.
            observe(viewLifecycleOwner) { event ->
                val valid = event.getContentIfNotHandled() ?: return@observe
                val b = binding as PinDialogBinding?
                if (valid) {
                    // The time of the successful check is stored on every valid PIN, whether or
                    // not the remember switch is on.
                    Persistence.putLong("pinFile", "timeFromLastPin", System.currentTimeMillis())
                    // With the switch on, the stored expiry is now plus 7,200,000 ms. For example,
                    // a check at 1,000,000 ms stores 7,201,000 ms.
                    if (b?.rememberSwitch?.isChecked == true) {
                        // Keep the PIN valid for two hours
                        Persistence.putLong("pinFile", "pinValidTime", System.currentTimeMillis() + 7200000L)
                    }
                    // The host is told before the dialog closes.
                    hostListener?.onPinSuccess()
                    dialog?.dismiss()
                } else {
                    // A wrong PIN keeps the dialog open and shows the error text in red. The
                    // stored PIN is left as it was.
                    b?.messageText?.text = WasABI.getWordingString("pin.error")
                    b?.messageText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.custom_red))
                }
            }
        }
    }

    companion object
}
