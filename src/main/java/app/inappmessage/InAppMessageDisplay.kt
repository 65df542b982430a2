/*
 * Firebase In-App Messaging display that only draws card messages: banner and image-only messages
 * are counted as seen and auto-dismissed, unsupported or null types are dismissed with an unknown
 * type, and modal ones get no callback. Activity lifecycle events keep a weak reference to the
 * latest created or resumed activity. A card is parked in pendingMessage and pendingCallbacks and
 * handed to CardMessageDisplayTask on the UI thread. If no activity is known yet,
 * onActivityCreated retries while displayed is false.
 */
package app.inappmessage

import android.app.Activity
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.MessageType
import java.lang.ref.WeakReference
import org.koin.core.component.KoinComponent

class InAppMessageDisplay : FirebaseInAppMessagingDisplay, Application.ActivityLifecycleCallbacks, KoinComponent {

    companion object {
        /**
         * Does nothing without a live tracked activity. CLEAR_TOP with SINGLE_TOP reuses a
         * MainActivity already in the task and closes the activities above it, passing the URL,
         * possibly null, as DEEP_LINK_URL.
         */
        @JvmStatic
        fun openDeepLink(display: InAppMessageDisplay, deepLinkUrl: String?) {
            val activity = display.activityRef?.get() ?: return
            val intent = Intent(activity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("DEEP_LINK_URL", deepLinkUrl)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Weak so that a destroyed activity is never held alive here.
     */
    private var activityRef: WeakReference<Activity>? = null
    @JvmField var pendingMessage: CardMessage? = null
    @JvmField var pendingCallbacks: FirebaseInAppMessagingDisplayCallbacks? = null
    @JvmField var displayed = false

    override fun displayMessage(
        inAppMessage: InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        when (inAppMessage.messageType) {
            MessageType.BANNER -> {
                callbacks.impressionDetected()
                callbacks.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.AUTO)
            }

            MessageType.MODAL -> {
                // Modal messages are neither shown nor dismissed here
            }

            MessageType.IMAGE_ONLY -> {
                callbacks.impressionDetected()
                callbacks.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.AUTO)
            }

            MessageType.CARD -> {
                val card = inAppMessage as CardMessage
                pendingMessage = card
                pendingCallbacks = callbacks
                displayed = false
                displayCardMessage()
            }

            MessageType.UNSUPPORTED, null -> {
                callbacks.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE)
            }
        }
    }

    private fun displayCardMessage() {
        // A missing piece returns silently, leaving the pending card for a later
        // onActivityCreated.
        val activity = activityRef?.get() ?: return
        val message = pendingMessage ?: return
        val cb = pendingCallbacks ?: return

        // runOnUiThread runs at once on the main thread and posts otherwise, because the dialog
        // and views must be built there.
        activity.runOnUiThread(CardMessageDisplayTask(activity, this, cb, message))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityRef = WeakReference(activity)
        if (!displayed) {
            displayCardMessage()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compared before clearing: if B was resumed before A is destroyed, A's destruction leaves
        // the reference to B intact.
        if (activityRef?.get() == activity) {
            activityRef = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
