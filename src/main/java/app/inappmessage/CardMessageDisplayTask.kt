/*
 * Runnable that shows a Firebase card in-app message as a full-screen transparent dialog drawn by
 * Compose through CardDialogHost. An impression is reported only after the dialog is shown, and
 * any exception during setup is reported as a dismissal of unknown type instead.
 */
package app.inappmessage

import android.app.Activity
import android.app.Dialog
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.CardMessage

class CardMessageDisplayTask(
    private val activity: Activity,
    private val displayTarget: InAppMessageDisplay,
    private val callbacks: FirebaseInAppMessagingDisplayCallbacks,
    private val message: CardMessage,
) : Runnable {

    override fun run() {
        try {
            val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)

            val composeView = ComposeView(activity).apply {
                // Composition is released once the dialog window detaches the view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                // A dialog window sits outside the activity's view tree, so Compose needs these
                // owners set by hand; an activity lacking either interface throws here and ends in
                // the catch.
                setViewTreeLifecycleOwner(activity as LifecycleOwner)
                setViewTreeSavedStateRegistryOwner(activity as SavedStateRegistryOwner)

                setContent {
                    CardDialogHost(
                        message,
                        callbacks,
                        displayTarget,
                        dialog,
                        activity
                    ).invoke(currentComposer, 0)
                }
            }

            dialog.setContentView(composeView)
            dialog.window?.apply {
                // A transparent background and match-parent layout let the card's own content
                // decide what covers the screen.
                setBackgroundDrawableResource(android.R.color.transparent)
                setLayout(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            dialog.show()
            callbacks.impressionDetected()
        } catch (e: Exception) {
            callbacks.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE)
        }
    }
}
