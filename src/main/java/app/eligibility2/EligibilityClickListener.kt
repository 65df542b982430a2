package app.eligibility2

import android.view.View
import android.widget.TextView
import navigation2.NavAction

class EligibilityClickListener(
    val fragment: Style3Zones1ButtonFragment,
    val item: NavAction
) : View.OnClickListener {
    override fun onClick(it: View) {
        // The clicked view's text (or content description), stripped of whitespace, is the tracked label
        fragment.trackClick(
            it,
            ((it as? TextView)?.text ?: it.contentDescription ?: "").toString().filterNot { ch -> ch.isWhitespace() }
        )
        // The click is tracked before the action runs, so it is recorded even if the action closes
        // or navigates away from the fragment.
        fragment.handleAction(item)
    }
}
