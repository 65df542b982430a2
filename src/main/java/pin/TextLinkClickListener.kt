/*
 * On click, opens the given URL from the PIN dialog's activity, and does nothing when the URL is
 * null.
 */
package pin

import android.view.View
import app.navigation.ViewUtils

class TextLinkClickListener(private val pinText: String?, private val pinFragment: PinFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (pinText != null) {
            val host = pinFragment.requireActivity()
            ViewUtils.openUrl(host, pinText)
        }
    }
}
