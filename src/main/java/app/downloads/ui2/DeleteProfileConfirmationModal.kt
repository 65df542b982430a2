/*
 * Shows the delete-profile confirmation inside a GenericBottomSheet. Both dismiss callbacks go to
 * onDismiss, and sheetState is forwarded as useDialog. The body is a DeleteProfileContent built
 * from deleteProfile and profile, then invoked with the sheet's inner padding.
 */
package app.downloads.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI

import ui.components.generic.GenericBottomSheet

@Composable
fun DeleteProfileConfirmationModal(modifier: Modifier=Modifier, profile: ProfileVO, onDismiss:()->Unit, deleteProfile: () -> Unit, sheetState: Boolean) {
    GenericBottomSheet(
        modifier = modifier,
        onDismissRequest =onDismiss,
        onDismiss =onDismiss,
        useDialog = sheetState,
        title = WasABI.getWordingString("common.close"),
        height = 50.0f,
        wrapContent = false,
    ) { innerPadding ->
        DeleteProfileContent(deleteProfile, profile)(innerPadding)
    }
}
