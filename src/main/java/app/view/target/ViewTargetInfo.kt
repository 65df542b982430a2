package app.view.target

import android.os.Looper
import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

internal class ViewTargetInfo(
    val view: View
) : View.OnAttachStateChangeListener {

    var delegate: ViewTargetRequestDelegate? = null
    var disposable: DownloadViewModel? = null
    var job: Job? = null
    private var attached: Boolean = false

    /** Reuses the current disposable when the view was just re-attached on the main thread. */
    @Synchronized
    fun startRequest(deferred: Deferred<AnimatedContentLambdas>): DownloadViewModel {
        val d = disposable
        // Reuse happens only once per re-attach, because the flag is reset here.
        if (d != null && Looper.myLooper() == Looper.getMainLooper() && attached) {
            attached = false
            d.deferred = deferred
            return d
        }
        // A new request cancels a pending cleanup so it cannot null out the new delegate.
        job?.cancel()
        job = null
        val disposable = DownloadViewModel(view, deferred)
        this.disposable = disposable
        return disposable
    }

    /** Always mutate the underlying fields from the main thread. */
    @MainThread
    override fun onViewAttachedToWindow(v: View) {
        val delegate = delegate ?: return
        attached = true

        delegate.imageLoader.enqueue(delegate.request)
    }

    /** Always mutate the underlying fields from the main thread. */
    @MainThread
    override fun onViewDetachedFromWindow(v: View) {
        // The delegate is kept so that a later re-attach can enqueue its request again.
        delegate?.let { current ->
            current.job.cancel()
            (current.target as? LifecycleObserver)?.let { current.lifecycle.removeObserver(it) }
            current.lifecycle.removeObserver(current)
        }
    }
}
