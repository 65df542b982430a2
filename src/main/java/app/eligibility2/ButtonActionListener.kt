/*
 * Click listener for OneZoneTwoButtonsFragment buttons. It tracks the label with all whitespace
 * removed ("Rent now" becomes "Rentnow"), then hands option to the fragment.
 */
package app.eligibility2

import android.view.View
import android.widget.Button
import navigation2.NavAction

class ButtonActionListener(val fragment: OneZoneTwoButtonsFragment, val button: Button, val option: NavAction) : View.OnClickListener {

    override fun onClick(v: View) {
        val text = button.text?.toString()?.filterNot(Char::isWhitespace)
        fragment.trackClick(v, text)
        fragment.handleAction(option)
    }
}
