/*
 * Handles focus changes for one PIN cell: gaining focus records that cell's index as selected and
 * then calls the optional onFocused callback.
 */
package pin.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(val index: Int, val onFocused: (() -> Unit)?, val selectedIndex: MutableIntState) : Function1<Any?, Unit> {
    override fun invoke(focusState: Any?) {
        // Losing focus does nothing, and a non-FocusState argument makes this cast throw.
        if ((focusState as FocusState).isFocused) {
            this.selectedIndex.intValue = this.index
            if (this.onFocused != null) {
                this.onFocused.invoke()
            }
        }
    }
}
