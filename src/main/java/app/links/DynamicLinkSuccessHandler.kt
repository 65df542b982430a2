package app.links

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.orange.es.orangetv.presentation.view.feature.splash.activity.SplashActivity

/** Hands the resolved dynamic link to the splash, or the intent's own URI when the intent held none. */
class DynamicLinkSuccessHandler(private val activity: SplashActivity, private val data: Uri?) :
    OnSuccessListener<PendingDynamicLinkData?> {

    override fun onSuccess(result: PendingDynamicLinkData?) {
        activity.handleDeepLink(result?.link ?: data)
    }
}
