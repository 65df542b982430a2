/*
 * Posts the view model's pollRunnable once after initialDelay, then every repeatIntervalRef while
 * running stays true. Any pending post is dropped first, even when the loop then stops early
 * because zapping events are disabled or either delay is not positive.
 */
package app.player.viewmodel

import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.delay

suspend fun zappingPostLoop(
    viewModel: ChannelViewModel,
    initialDelay: Long,
    repeatIntervalRef: Long
) {
    viewModel.delayedHandler.removeCallbacks(viewModel.pollRunnable)

    if (!WasABI.wamConfig.isZappingEventsRegisterEnabled) return
    if (initialDelay <= 0L || repeatIntervalRef <= 0L) return

    WasABI.wamConfig
    delay(initialDelay)

    viewModel.delayedHandler.post(viewModel.pollRunnable)

    while (viewModel.running) {
        delay(repeatIntervalRef)
        viewModel.delayedHandler.post(viewModel.pollRunnable)
    }
}
