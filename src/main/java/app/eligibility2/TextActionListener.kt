/*
 * Label counterpart of ButtonActionListener: a tap on the TextView tracks its whitespace-free
 * text, or null if it has none, then the fragment handles option.
 */
package app.eligibility2

import android.view.View
import android.widget.TextView
import navigation2.NavAction

class TextActionListener(val fragment: OneZoneTwoButtonsFragment, val label: TextView, val option: NavAction) : View.OnClickListener {
        override fun onClick(v: View) {
            val text = label.text?.toString()?.filterNot(Char::isWhitespace)
            fragment.trackClick(v, text)
            fragment.handleAction(option)
        }
    }
