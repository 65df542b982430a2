/*
 * Supplies the PIN modal as a composable function object. Each invocation builds a
 * MainActivityDismissAction as the dismiss handler and a LandingActionHandler as the PIN-success
 * handler, both given the activity and onClose.
 */
package app.mainmenu.ui

import androidx.compose.runtime.Composable
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import pin.ui.pinModal
import scene.LandingActionHandler

class PinModalContent(
    private val activity: MainActivity,
) : @Composable (onClose: () -> Unit) -> Unit {

    @Composable
    override fun invoke(onClose: () -> Unit) {
        val onLanding = MainActivityDismissAction(activity, onClose)
        val onCancel = LandingActionHandler(activity, onClose)

        pinModal(
            onDismiss = onLanding,
            onPinSuccess = onCancel,
        )
    }
}
