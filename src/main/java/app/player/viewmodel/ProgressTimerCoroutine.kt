/*
 * Reports NPVR playback progress on a timer. After the first interval, it calls startPlayerInfo
 * with an estimated position while the scope is active and NPVR stays available. Between calls it
 * waits the configured periodic event time, or 180000 ms by default. For example, resume 60000 and
 * interval 5000 report 65000, then 245000.
 */
package app.player.viewmodel

import app.channels.AppState
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.progressTimer(
    intervalMillis: Long,
    info: InfoToPlayerVO,
    viewModel: PlayerViewModel,
) {
    delay(intervalMillis)

    var previousMillis = info.resumePosition + intervalMillis

    // Both checks run before each report. Cancelling the scope also ends a pending delay with a
    // cancellation exception.
    while (isActive && viewModel.isNpvrAvailable()) {

        viewModel.startPlayerInfo(info, previousMillis.toInt())

        // The position advances by the same period as the delay below, so each estimate matches
        // the time waited.
        previousMillis += AppState.preferenceStore?.continueWatching?.periodicEvent?.toLong()
            ?: 180000L
        delay(AppState.preferenceStore?.continueWatching?.periodicEvent?.toLong() ?: 180000L)
    }
}
