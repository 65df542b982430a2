/*
 * Acts as the callback for two unrelated flows and reads its two untyped fields as different types
 * in each. As a task listener, it launches an in-app review flow once the review request succeeds.
 * As a JS callback, it starts a streaming session with the given JS object. Each cast throws if
 * the fields hold other types.
 */
package tv.zenmetor.smartlib

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.b_2
import com.hippo.quickjs.android.JSObject
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import java.util.concurrent.atomic.AtomicReference
import q4.d
import tv.zenmetor.smartlib.engine.executor.CoreJSCallback
import tv.zenmetor.smartlib.session.streaming.StreamingSessionOptions

class ReviewAndSessionCallback(
    private val reviewManager: Any,
    private val activity: Any,
) : CoreJSCallback, d {

    override fun onComplete(task: Task<*>) {
        // A failed task is ignored, and the completion listener on the launched flow does nothing.
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo
            val flow = (reviewManager as b_2).a(activity as MainActivity, reviewInfo)
            flow.addOnCompleteListener { }
        }
    }

    override fun run(jsObject: JSObject) {
        run {
            SmartLib.initStreamingSession(
                this.reviewManager as StreamingSessionOptions,
                this.activity as AtomicReference<*>,
                jsObject
            )
        }
    }
}
