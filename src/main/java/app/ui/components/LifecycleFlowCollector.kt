package app.ui.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Collects [flow] on the immediate main dispatcher while [lifecycleOwner] is at least started,
 * calling [onStart] before each collection.
 */
internal class LifecycleFlowCollector<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val onStart: () -> Unit,
    private val flow: Flow<T>,
    private val onEach: (T) -> Unit
) {
    suspend fun collect() {
        // Suspends until the lifecycle is destroyed, cancelling collection below STARTED and
        // restarting it on each return.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Runs onStart and onEach on the main thread, without redispatching if already there.
            withContext(Dispatchers.Main.immediate) {
                onStart()
                flow.collect(onEach)
            }
        }
    }
}
