/*
 * Supplies the device registration modal as a composable that takes the close callback and hands
 * DevicesModal remembered submit and cancel handlers, with submit always enabled.
 */
package app.mainmenu.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import devices.ui.DevicesModal

/** Displays the content for device registration modal. */
class DeviceRegisterContent(private val activity: MainActivity) : @Composable (onClose: () -> Unit) -> Unit {
    @Composable override fun invoke(onClose: () -> Unit) {
        // Keyed on onClose and activity, so both handlers are rebuilt only when either changes,
        // not on every recomposition.
        val onSubmit = remember(onClose, activity) { DeviceRegisterSubmit(onClose, activity) }
        val onCancel = remember(onClose, activity) { DeviceRegisterCancel(onClose, activity) }
        DevicesModal(
            onSubmit = onSubmit, onCancel = onCancel, submitButtonEnabled = true
        )
    }
}
