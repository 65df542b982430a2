/*
 * Turns up to four button names into labelled click actions on a CustomDialog. Each name, compared
 * without case, picks a wording key and an action, and unknown names fall back to an accept button
 * that only dismisses. The list position of each pair decides which of the dialog's four slots it
 * fills.
 */
package app.navigation

import android.content.Context
import app.channels.openUrl
import app.snap.CustomDialog
import com.orange.es.wasabi.WasABI
import java.util.Locale

internal fun CustomDialog.setDialogButtons(buttons: List<String>, context: Context, onNavigateBack: () -> Unit) {
    // The link is built once, before the loop, so every help button opens the same link. The first
    // wording is the format pattern and the other two fill its arguments.
    val whatsAppUrl = String.format(
        WasABI.getWordingString("login.recoverCredentials.whatsapp.url"),
        WasABI.getWordingString("settings.appPhone"),
        WasABI.getWordingString("player.error.whatsapp.message")
    )
    // Names after the fourth are dropped. An empty list sets no buttons at all.
    val buttonsAction = buttons.take(4).map {
        val firstValue: String
        val secondValue: () -> Unit
        when (it.uppercase(Locale.ROOT)) {
            "BUTTON_CLOSE" -> {
                firstValue = "common.close"
                secondValue = { dismiss() }
            }
            "BUTTON_BACK" -> {
                firstValue = "common.back"
                secondValue = {
                    dismiss()
                    onNavigateBack()
                }
            }
            "BUTTON_HELP" -> {
                firstValue = "settings.whatsapp.button"
                secondValue = {
                    whatsAppUrl.openUrl(context)
                    dismiss()
                }
            }
            else -> {
                firstValue = "common.accept"
                secondValue = { dismiss() }
            }
        }
        firstValue to secondValue
    }
    // Index 0 goes to Ko, 1 to the additional Ok, 2 to Ok and 3 to the additional Ko. For example,
    // ["button_back", "x"] gives a Ko back button and an additional Ok accept button.
    buttonsAction.getOrNull(0)?.let {
        setKoButton(text = WasABI.getWordingString(it.first), onButtonClicked = it.second)
    }
    buttonsAction.getOrNull(1)?.let {
        setOkAdditionalButton(text = WasABI.getWordingString(it.first), onButtonClicked = it.second)
    }
    buttonsAction.getOrNull(2)?.let {
        setOkButton(text = WasABI.getWordingString(it.first), onButtonClicked = it.second)
    }
    buttonsAction.getOrNull(3)?.let {
        setKoAdditionalButton(text = WasABI.getWordingString(it.first), onButtonClicked = it.second)
    }
}
