/*
 * Passes the push token from a completed task to the main view model for registration, along with
 * the app's package name; a failed task registers nothing.
 */
package app.mainmenu.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity

/** Registers the push token once the task delivers it. */
class FcmTokenListener(val activity: MainActivity) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            return
        }
        activity.mainViewModel.registerPushToken(task.result, activity.packageName)
    }
}
