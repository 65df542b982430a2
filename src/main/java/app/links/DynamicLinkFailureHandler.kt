package app.links

import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.orange.es.orangetv.presentation.view.feature.splash.activity.SplashActivity

/** A failed dynamic link lookup still hands the intent's URI (or its extras) to the splash. */
class DynamicLinkFailureHandler(private val activity: SplashActivity, private val data: Uri?) : OnFailureListener {

    override fun onFailure(e: Exception) {
        activity.handleDeepLink(data)
    }
}
