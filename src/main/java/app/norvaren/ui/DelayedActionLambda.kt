/*
 * A callable suspend block that, when run in a coroutine scope, waits 2000 ms and then sends
 * PinState.PinCreated through the given view model's sendEvent.
 */
package app.norvaren.ui

import app.pin.PinState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@Suppress("FunctionNaming")
internal class DelayedActionLambda(private val viewModel: NorvaRenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            delay(2000)
            sendEvent(PinState.PinCreated.INSTANCE)
        }
    }
}
