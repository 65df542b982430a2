package app.downloads.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI

import ui.components.generic.GenericBottomSheet

@Composable
fun DeleteProfileConfirmationModal(modifier: Modifier=Modifier, profile: ProfileVO, onDismiss:()->Unit, deleteProfile: () -> Unit, sheetState: Boolean) {
    // Dismissing and the close button share onDismiss, so both leave the sheet the same way and
    // neither deletes the profile.
    GenericBottomSheet(
        modifier = modifier,
        onDismissRequest =onDismiss,
        onCloseButtonClicked =onDismiss,
        sheetState = sheetState,
        closeButtonText = WasABI.getWordingString("common.close"),
        maxHeight = 50.0f,
        allowContentScroll = false,
    ) { innerPadding ->
        DeleteProfileContent(deleteProfile, profile)(innerPadding)
    }
}
