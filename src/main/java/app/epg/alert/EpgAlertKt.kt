package app.epg.alert

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericBottomSheet

/**
 * Modal shown for an EPG program alert, with a close action bound to [onCancel]; a tablet shows it as a dialog.
 */
@Composable
fun EpgAlert(
    modifier: Modifier?,
    program: EpgProgramVO,
    isTablet: Boolean,
    onSetReminder: () -> Unit,
    onCancel: () -> Unit,
) {
    // The bottom sheet receives onCancel twice, as its dismiss callback and as the close button
    // action, so both ways of closing run the same handler.
    GenericBottomSheet(
        modifier = modifier ?: Modifier,
        hasTitle = false,
        onDismissRequest = onCancel,
        title = WasABI.getWordingString("common.close"),
        onDismiss = onCancel,
        height = 0f,
        wrapContent = true,
        useDialog = isTablet,
        fullBleed = false,
    ) {
        EpgAlertContent(program, onSetReminder)(PaddingValues())
    }
}
