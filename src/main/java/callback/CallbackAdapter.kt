/*
 * Adapts one target and payload pair to two callback interfaces, and which method is called
 * decides how both values are cast.
 */
package callback

import actions.RunAction
import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.model.Action
import com.orange.es.orangetv.presentation.view.feature.splash.activity.SplashActivity

class CallbackAdapter (val target: Any?, val payload: Any?): OnFailureListener, RunAction
{

    override fun run()
    {
        // Both casts throw if a value is null or of another type, so each instance fits only one
        // of the two callbacks.
        val display = target as DisplayCallbacksImpl
        val action = payload as Action
        DisplayCallbacksImpl.f(display, action)
    }

    // The exception is ignored, and the payload Uri is passed to the activity's deep-link
    // handling.
    override fun onFailure(e: Exception)
    {
        (target as SplashActivity).handleDeepLink(payload as Uri)
    }

}
