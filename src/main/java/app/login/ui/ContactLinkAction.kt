/*
 * Opens an external link when invoked. For kind 0 the URL is read straight from the wording store.
 * Otherwise the WhatsApp URL template from wording is filled by String.format with the app phone
 * and then the message, so the template's placeholders must take them in that order.
 */
package app.login.ui

import android.content.Context
import app.channels.openUrl
import com.orange.es.wasabi.WasABI

class ContactLinkAction(
    private val context: Context,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // 0 opens the data policy page, any other value the WhatsApp recovery chat
        when (kind) {
            0 -> WasABI.getWordingString("settings.datapolicy.url").openUrl(context)
            else ->
                String.format(
                    WasABI.getWordingString("login.recoverCredentials.whatsapp.url"),
                    WasABI.getWordingString("settings.appPhone"),
                    WasABI.getWordingString("login.recoverCredentials.whatsapp.message")
                ).openUrl(context)
        }
    }
}
