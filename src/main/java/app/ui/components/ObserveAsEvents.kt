@file:JvmName("ObserveAsEvents")

package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [events] while the host lifecycle is active and passes each one to [onEvent].
 */
@Composable
fun <T> ObserveAsEvents(
    events: Flow<T>,
    onStart: () -> Unit = {},
    onEvent: (T) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Keyed on the lifecycle only, so a new events flow or onEvent lambda passed on recomposition
    // does not restart collection; the first values stay in use.
    LaunchedEffect(lifecycle, null, null) {
        // Collection is cancelled below STARTED and restarted on return, so onStart runs again
        // each time.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            onStart()
            events.collect { onEvent(it) }
        }
    }
}

/**
 * [ObserveAsEvents] for a flow passed by name.
 */
@Composable
fun <T> observeAsEvents(flow: Flow<T>, onStart: () -> Unit = {}, onEvent: (T) -> Unit) =
    ObserveAsEvents(flow, onStart, onEvent)

/**
 * [ObserveAsEvents] called on the flow itself.
 */
@Composable
@JvmName("observeFlowAsEvents")
fun <T> Flow<T>.observeAsEvents(onStart: () -> Unit = {}, onEvent: (T) -> Unit) =
    ObserveAsEvents(this, onStart, onEvent)
