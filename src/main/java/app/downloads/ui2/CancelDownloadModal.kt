/*
 * Shows the cancel-download choices in a GenericBottomSheet, as a dialog when tablet is true. It
 * hands all callbacks and the download state on to CancelDownloadModalContent, which draws the
 * text and buttons.
 */
package app.downloads.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import app.download.DownloadState
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericBottomSheet

@Composable
fun CancelDownloadModal(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onDeleteDownload: () -> Unit,
    onDownloadStateChanged: () -> Unit,
    title: String,
    downloadState: DownloadState,
    tablet: Boolean,
) {
    // The sheet's own header shows the common.close wording rather than title, and title goes to
    // the content instead. onDismiss serves as both the dismiss request and the dismiss callback.
    GenericBottomSheet(
        modifier = modifier,
        onDismissRequest = onDismiss,
        onDismiss = onDismiss,
        title =
                if (LocalInspectionMode.current) "Confirmation Text"
                else WasABI.getWordingString("common.close"),
        hasTitle = true,
        useDialog = tablet,
        content = { innerPadding ->
            CancelDownloadModalContent(
                innerPadding = innerPadding,
                title = title,
                tablet = tablet,
                onDelete = onDeleteDownload,
                onDismiss = onDismiss,
                downloadState = downloadState,
                onStateChanged = onDownloadStateChanged
            )
        }
    )
}
