/*
 * Loads a flow from the repository once, then hands each value that differs from the previous one
 * to collectAction on Main, cancelling an unfinished delivery when a newer value arrives. A failed
 * load goes to onError on Main instead.
 */
package app.async

import app.data.Repository
import app.home.EpgAlertLoader
import app.result2.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

class StateCollector<T>(
    private val source: Repository<T>,
    private val signal: Unit,
    private val collectAction: EpgAlertLoader,
    private val onError: (Any?) -> Any?,
) {
    suspend fun collect() {
        // On Success, collect returns only when the loaded flow completes or the calling coroutine
        // is cancelled.
        when (val result = source.load(signal)) {
            is Result2.Success -> result.value.distinctUntilChanged().collectLatest { value ->
                    withContext(Dispatchers.Main) { collectAction(value) }
                }

            // The error is passed to onError on the main thread.
            is Result2.Failure -> withContext(Dispatchers.Main) { onError(result.error) }
        }
    }
}
