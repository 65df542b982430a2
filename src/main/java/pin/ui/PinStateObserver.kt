package pin.ui

import androidx.compose.runtime.State

/**
 * Hands the current value of [valueState] to [onValueChanged].
 */
suspend fun PinStateObserver(onValueChanged: (String) -> Unit, valueState: State<String>) {
    // The value is read once at call time, so later changes are only passed on when this is called
    // again.
    onValueChanged(valueState.value)
}
