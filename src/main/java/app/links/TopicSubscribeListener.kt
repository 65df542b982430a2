package app.links

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Completion of a push topic subscription; its outcome is not acted on. */
class TopicSubscribeListener : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        task.isSuccessful
    }
}
