/*
 * Opens a CustomDialog with a styled Spannable title and two buttons, and runs onConfirm through
 * DismissAction when OK is pressed.
 */
package app.playback3

import android.text.Spannable
import app.snap.CustomDialog

class SpannableDialogShower(
    val fragment: BrariLorFragment,
    val confirmLabel: String,
    val cancelLabel: String,
    val onConfirm: () -> Unit,
) : (Spannable) -> Unit {

    override fun invoke(spannable: Spannable) {
        with(BrariLorFragment) {
            CustomDialog(fragment.requireContext()).apply {
                setStyledTitle(spannable)
                // DismissAction receives onConfirm and this dialog, and its invoke becomes the OK
                // click handler.
                setOkButton(confirmLabel, DismissAction(onConfirm, this)::invoke)
                // The cancel button only dismisses this dialog.
                setKoButton(cancelLabel) { dismiss() }
                show()
            }
        }
    }
}
