/*
 * Presents avatar image groups in a bottom sheet drawn inline rather than as a dialog. Closing the
 * sheet, a dismiss request and the content's modify action all call onDismiss, while a picked
 * image goes straight to onImageSelected.
 */
package app.downloads.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.utils.isLandscape
import app.profile.vo.ImageGroupVo
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileImageVo
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericBottomSheet

@Composable
fun ProfileAvatarsModal(
    modifier: Modifier = Modifier,
    categories: List<ImageGroupVo>,
    onDismiss: () -> Unit,
    onImageSelected: (ProfileImageVo) -> Unit
) {
    // This is six in landscape and four otherwise, and the count is what gets passed on as
    // selectedIndex.
    val gridItems = if (isLandscape()) 6 else 4
    GenericBottomSheet(
        modifier = modifier,
        onDismissRequest = onDismiss,
        title = WasABI.getWordingString("common.close"),
        onDismiss = onDismiss,
        useDialog = false,
    ) { innerPadding ->
        ProfileAvatarsContent(
            profiles = categories,
            selectedIndex = gridItems,
            onImageSelected = onImageSelected,
            onModify = onDismiss
        )(innerPadding)
    }
}
