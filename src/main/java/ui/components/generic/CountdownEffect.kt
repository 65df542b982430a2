/*
 * Runs one countdown step per call, and only when not enabled: it calls onDismiss at zero or
 * below, otherwise it waits a second and decrements.
 */
package ui.components.generic

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun CountdownEffect(
    enabled: Boolean,
    onDismiss: () -> Unit,
    secondsLeft: MutableState<Int>
) {
    if (!enabled) {
        if (secondsLeft.value <= 0) {
            onDismiss()
        } else {
            delay(1000)
            secondsLeft.value--
        }
    }
}
