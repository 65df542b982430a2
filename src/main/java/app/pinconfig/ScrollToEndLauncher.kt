/*
 * A callback that launches a coroutine in the given scope. After 200 ms, it animates the scroll to
 * maxValue as read at that moment.
 */
package app.pinconfig

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ScrollToEndLauncher(
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            delay(200)
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
}
