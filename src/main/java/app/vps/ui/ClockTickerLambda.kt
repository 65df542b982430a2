/*
 * Writes the current wall-clock milliseconds into the shared state once a minute until its
 * coroutine is cancelled.
 */
package app.vps.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

suspend fun ClockTickerLambda(timeState: MutableLongState) {
    while (true) {
        // The first write comes only after a full minute, so until then the state keeps its
        // starting value.
        delay(60_000L)
        timeState.longValue = System.currentTimeMillis()
    }
}
