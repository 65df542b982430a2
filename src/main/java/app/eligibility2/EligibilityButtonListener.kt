/*
 * Same flow bound to EligibilityFragment. The tracked label loses every whitespace character, and
 * a null text is tracked as null. Tracking happens before option is handled.
 */
package app.eligibility2

import android.view.View
import android.widget.Button
import navigation2.NavAction

class EligibilityButtonListener(
        val fragment: EligibilityFragment,
        val button: Button,
        val option: NavAction
) : View.OnClickListener {
    override fun onClick(v: View) {
        val text = button.text?.toString()?.filterNot(Char::isWhitespace)
        fragment.trackClick(v, text)
        fragment.handleAction(option)
    }
}
