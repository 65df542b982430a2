/*
 * Marks the given index as selected, then requests focus on its requester; an index outside
 * focusRequesters throws.
 */
package pin.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester

class FocusIndexAction(val index: Int, val focusRequesters: List<FocusRequester>, val selectedIndex: MutableIntState) : Function0<Unit> {
    override fun invoke() {
        this.selectedIndex.intValue = this.index
        this.focusRequesters[this.index].requestFocus()
    }
}
