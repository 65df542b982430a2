/*
 * On click, opens the URL held in the settings.password.url wording string, using the PIN dialog's
 * activity.
 */
package pin

import android.view.View
import com.orange.es.wasabi.WasABI
import app.navigation.ViewUtils

class PasswordUrlClickListener(private val pinFragment: PinFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val passwordUrl: String = WasABI.getWordingString("settings.password.url")
        val urlHost = pinFragment.requireActivity()
        ViewUtils.openUrl(urlHost, passwordUrl)
    }
}
