/*
 * Shows the team picker in a bottom sheet titled with the close wording, fed by state from the
 * profile view model. Sheet dismissal calls onDismiss, while a team tap reaches onClose, which by
 * default does nothing.
 */
package teamselection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericBottomSheet
import org.koin.androidx.compose.koinViewModel
import app.profile.ProfileViewModel

@Composable
fun TeamSelectionModal(
    viewModel: ProfileViewModel = koinViewModel(),
    onDismiss: () -> Unit,
    onClose: () -> Unit = {}
) {

    // Collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.getStateFlow().collectAsStateWithLifecycle()

    GenericBottomSheet(
        modifier = Modifier,
        onDismissRequest = onDismiss,
        title = WasABI.getWordingString("common.close"),
        onDismiss = onDismiss,
        height = 100f,
        useDialog = false,
        content = {
            TeamSelectionModalContent(
                onDismiss = onClose,
                viewModel = viewModel,
                uiState = uiState
            )
        }
    )
}
