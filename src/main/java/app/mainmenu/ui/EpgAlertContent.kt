/*
 * Supplies an EPG program alert modal as a composable that takes the close callback and hands
 * EpgAlert the program, a tablet flag and remembered handlers.
 */
package app.mainmenu.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.epg.alert.EpgAlert
import app.navigation.ViewUtils
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity

/** Displays the content for an EPG program alert modal. */
class EpgAlertContent(val program: EpgProgramVO, val activity: MainActivity) : @Composable (() -> Unit) -> Unit {
    @Composable override fun invoke(onClose: () -> Unit) {
        val isTablet = ViewUtils.isTablet(activity)
        // Keyed on program too, so another program gets a new reminder handler, while dismiss
        // depends only on onClose and activity.
        val onSetReminder = remember(onClose, activity, program) { EpgAlertSetReminder(onClose, activity, program) }
        val onCancel = remember(onClose, activity) { EpgAlertDismiss(onClose, activity) }
        EpgAlert(
            null,
            program = program,
            isTablet = isTablet,
            onSetReminder = onSetReminder,
            onCancel = onCancel
        )
    }
}
