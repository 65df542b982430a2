/*
 * Handles text edits to one of four PIN cells. It accepts only empty or single-digit input, stores
 * it, and moves selection and focus forward after a digit or back after clearing.
 */
package pin.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class PinDigitChangeHandler(val states: List<(MutableState<String>)>, val index: Int, val focusRequesters: List<FocusRequester>, val selectedIndex: MutableIntState) :
    Function1<String, Unit> {
    override fun invoke(value: String) {
        val length = value.length
        // Input longer than one character is ignored, and any non-digit also returns early,
        // leaving the state unchanged.
        if (length <= 1) {
            for (char in value) {
                if (!char.isDigit()) {
                    return
                }
            }

            states[index].value = value
            // Example: "7" typed at index 1 stores "7" and moves to index 2; at index 3 the digit
            // is stored but focus stays; clearing index 0 also keeps focus.
            if (value.isNotEmpty() && index < 3) {
                val mutableNumericState = this.selectedIndex
                val nextIdx = index + 1
                mutableNumericState.intValue = nextIdx
                focusRequesters[nextIdx].requestFocus()
            } else if (value.isEmpty() && index > 0) {
                val mutableNumericState2 = this.selectedIndex
                val prevIdx = index - 1
                mutableNumericState2.intValue = prevIdx
                focusRequesters[prevIdx].requestFocus()
            }
        }
    }
}
