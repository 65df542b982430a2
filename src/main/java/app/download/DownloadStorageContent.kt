/*
 * Draws the downloads settings screen, which shows storage usage and a remove button. The button
 * opens a confirmation modal; confirming runs the delete callback and closes the modal, and
 * cancelling only closes it.
 */
package app.download

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.orange.es.wasabi.WasABI
import org.koin.compose.koinInject
import ui.components.generic.SecondaryButton

@Composable
fun DownloadManagementContent(onDeleteDownloads: () -> Unit) {
    // The flag is remembered across recompositions, so the modal stays open until one of its
    // buttons resets it.
    val showDialog = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DownloadsStorageComponent()
        SecondaryButton(
            WasABI.getWordingString("settings.downloads.removeButton"),
            onClick = { showDialog.value = true })
    }
    if(showDialog.value) {
        // The first argument is the wording key for the modal text. onDeleteDownloads runs before
        // the flag resets, so the modal closes after the delete call returns.
        DeleteDownloadConfirmationModal(
            "download.deletePopUp",
            onDelete = {
                onDeleteDownloads()
                showDialog.value = false
            },
            onCancel = { showDialog.value = false })
    }
}

/**
 * The downloads settings screen: back returns to the settings, and the remove button deletes every
 * stored download through the download manager.
 */
@Composable
fun DownloadManagement(onBackClick: () -> Unit) {
    // The manager comes from Koin, so clearing acts on the same instance that the injection graph
    // provides.
    val downloadManager = koinInject<DownloadManager>()
    BackHandler(onBack = onBackClick)
    DownloadManagementContent(onDeleteDownloads = { downloadManager.clearDownloads() })
}
