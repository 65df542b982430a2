/*
 * Shows a recording's details in a dialog that cannot be cancelled. The dialog is closed by its
 * close button or by any action button. bindRecording fills in the texts, the logos and a parental
 * badge. The companion's setupButtons adds up to three action buttons; each one runs its callback
 * and then dismisses the dialog. The two methods are independent, so either can be called first.
 */
package app.snap

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMPrLevel
import app.databinding.PlayerControlsBinding
import app.navigation.loadImage
import app.navigation.setVisible

class RecordingDialog(context: Context) : Dialog(context, R.style.DialogThemeRecording) {

    /**
     * recording_dialog must hold views with the ids PlayerControlsBinding expects, or bind fails.
     */
    val binding = PlayerControlsBinding.bind(LayoutInflater.from(context).inflate(R.layout.recording_dialog, null, false))

    init {
        setContentView(binding.root)
        binding.dialogCloseButton.setOnClickListener { dismiss() }
        setCancelable(false)
    }

    /**
     * The values land crosswise: title goes to subtitleText, subtitle to footerText, and
     * description to titleText. An empty logo URL skips loading and leaves the image as the layout
     * has it. badgeImage may be absent from the layout, hence the safe call.
     */
    fun bindRecording(title: String, parental: Int?, subtitle: String, description: String, channelLogoUrl: String, programLogoUrl: String) {
        binding.subtitleText.text = title
        binding.footerText.text = subtitle
        binding.titleText.text = description

        if (channelLogoUrl.isNotEmpty()) {
            binding.imageView.loadImage(channelLogoUrl)
        }
        if (programLogoUrl.isNotEmpty()) {
            binding.badgeImage?.loadImage(programLogoUrl)
        }

        // A null level leaves the badge untouched, and 0 or 9999 hides it. Any other level, for
        // example 12, takes its text and tint color from WasABI.getParentalLevel.
        if (parental != null) {
            val parentalView = binding.counterText
            val level = parental
            if (level == 0 || level == 9999) {
                parentalView.visibility = View.GONE
            } else {
                val result: WAMPrLevel = WasABI.getParentalLevel(level)
                parentalView.text = result.text
                val drawable = AppCompatResources.getDrawable(parentalView.context, R.drawable.border_parental)
                // If the border drawable can't be loaded, this is null and the background is
                // cleared.
                val wrappedDrawable = drawable?.let { DrawableCompat.wrap(it) }
                wrappedDrawable?.let {
                    DrawableCompat.setTint(it, result.color)
                }
                parentalView.background = wrappedDrawable
                parentalView.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        fun setupButtons(
            dialog: RecordingDialog,
            okText: String,
            onOkClicked: (() -> Unit)?,
            additionalOkText: String,
            onAdditionalOkClicked: (() -> Unit)?,
            continuePlayingText: String,
            onContinuePlayingClicked: (() -> Unit)?
        ) {
            // Each button appears only when its text is non-empty. The ok and continue buttons
            // still dismiss with a null callback, but the additional button also needs a non-null
            // callback. Ok maps to secondaryButton, additional to tertiaryButton, and continue to
            // primaryButton.
            if (okText.isNotEmpty()) {
                val button = dialog.binding.secondaryButton
                button.setVisible(true)
                button.text = okText
                button.setOnClickListener { onOkClicked?.invoke(); dialog.dismiss() }
            }
            if (additionalOkText.isNotEmpty() && onAdditionalOkClicked != null) {
                val additionalButton = dialog.binding.tertiaryButton
                additionalButton.setVisible(true)
                additionalButton.text = additionalOkText
                additionalButton.setOnClickListener {
                    onAdditionalOkClicked()
                    dialog.dismiss()
                }
            }
            if (continuePlayingText.isNotEmpty()) {
                val continueButton = dialog.binding.primaryButton
                continueButton.setVisible(true)
                continueButton.text = continuePlayingText
                continueButton.setOnClickListener { onContinuePlayingClicked?.invoke(); dialog.dismiss() }
            }
        }
    }
}
