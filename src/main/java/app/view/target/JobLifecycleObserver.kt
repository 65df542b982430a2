/*
 * Ties a coroutine Job to a Lifecycle. Calling start registers this observer, a destroy event
 * cancels the job, and calling complete unregisters it. Call start before complete.
 */
package app.view.target

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

internal class JobLifecycleObserver(
    private val lifecycle: Lifecycle,
    private val job: Job,
) : LoadingState {

    override fun start() {
        lifecycle.addObserver(this)
    }

    override fun complete() {
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
    }
}
