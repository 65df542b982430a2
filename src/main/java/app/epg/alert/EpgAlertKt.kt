package app.epg.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericBottomSheet

/**
 * Modal shown for an EPG program alert, with a close action bound to [onDismiss].
 */
@Composable
fun EpgAlert(
    modifier: Modifier.Companion,
    alert: EpgProgramVO,
    enabled: Boolean,
    onConfirmation: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The bottom sheet receives onDismiss twice, as its dismiss callback and as the close button
    // action, so both ways of closing run the same handler.
    GenericBottomSheet(
        null,
        false,
        null,
        onDismiss,
        WasABI.getWordingString("common.close"),
        onDismiss,
        0f,
        true,
        0L,
        enabled,
        false,
    ) {
        EpgAlertContent(alert, onConfirmation)
    }
}
