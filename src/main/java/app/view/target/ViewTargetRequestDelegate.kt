/*
 * Ties one image request to its target view and lifecycle, with the view's ViewTargetInfo as
 * shared state. start registers this object as an observer and makes it the view's current
 * delegate, first cancelling and unregistering any delegate that was already there. assertActive
 * performs the same replacement when the view is detached, then aborts. onDestroy clears the
 * disposable and schedules cancellation of the view's current delegate on the main dispatcher.
 */
package app.view.target

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.image.ImageBatch
import app.image2.DrawableTarget
import app.util.viewTargetInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ViewTargetRequestDelegate(
    val imageLoader: ImageBatch,
    val request: GetElements,
    val target: DrawableTarget<*>,
    val lifecycle: Lifecycle,
    val job: Job
) : LoadingState {

    override fun start() {
        lifecycle.addObserver(this)
        (target as? LifecycleObserver)?.let {
            lifecycle.removeObserver(it)
            lifecycle.addObserver(it)
        }
        target.view.viewTargetInfo.apply {
            // Dispose the request currently attached to the view before replacing it.
            delegate?.let { previous ->
                previous.job.cancel()
                (previous.target as? LifecycleObserver)?.let { previous.lifecycle.removeObserver(it) }
                previous.lifecycle.removeObserver(previous)
            }
            delegate = this@ViewTargetRequestDelegate
        }
    }

    override fun assertActive() {
        val view = target.view
        // A detached view still takes this delegate, so ViewTargetInfo.onViewAttachedToWindow can
        // enqueue its request once the view is attached again.
        if (!view.isAttachedToWindow) {
            view.viewTargetInfo.apply {
                delegate?.let { previous ->
                    previous.job.cancel()
                    (previous.target as? LifecycleObserver)?.let { previous.lifecycle.removeObserver(it) }
                    previous.lifecycle.removeObserver(previous)
                }
                delegate = this@ViewTargetRequestDelegate
            }
            // Throwing CancellationException stops the current request as a cancellation rather
            // than as an error.
            throw CancellationException("'ViewTarget.view' must be attached to a window.")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {

        target.view.viewTargetInfo.apply {
            // The lock is the same monitor that startRequest synchronizes on, so job and
            // disposable are not swapped while a request starts.
            synchronized(this) {
                job?.cancel()
                // The old cleanup job is cancelled so that only the newest one runs.
                // Main.immediate runs the cleanup at once when already on the main thread.
                job = GlobalScope.launch(Dispatchers.Main.immediate) {
                    delegate?.let { current ->
                        current.job.cancel()
                        (current.target as? LifecycleObserver)?.let { current.lifecycle.removeObserver(it) }
                        current.lifecycle.removeObserver(current)
                    }
                    delegate = null
                }
                // disposable is cleared at once inside the lock, while the delegate is cleared
                // later by the launched job.
                disposable = null
            }
        }
    }
}
