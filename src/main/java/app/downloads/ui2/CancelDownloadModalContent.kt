/*
 * Builds the body of the cancel-download sheet: a scrollable block with the title and a status
 * line, then a row with a delete button and a pause or resume button. Each button runs its own
 * callback and then onDismiss, so the sheet closes right after the action. Button labels are
 * wording lookups chosen by tablet and downloadState, and the second button's icon also follows
 * downloadState.
 */
package app.downloads.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.download.DownloadState
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericText
import ui.components.generic.PrimaryButton
import ui.components.generic.SecondaryButton
import ui.components.generic.TextStyleType

// In previews, placeholder texts are shown instead of wording lookups.
@Composable
internal fun CancelDownloadModalContent(
    innerPadding: PaddingValues,
    title: String,
    tablet: Boolean,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
    downloadState: DownloadState,
    onStateChanged: () -> Unit,
) {
    // The fixed 16dp padding is applied before the sheet's innerPadding, so the two add up. Only
    // the inner column scrolls, so the button row below it stays outside the scroll area.
    Column(
        Modifier
            .padding(16.dp)
            .padding(innerPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The title and status line share a 16dp gap and scroll together when the sheet is too
        // short to show them.
        Column(
            Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is held to one line and is start-aligned across the full width.
            GenericText(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                type = TextStyleType.TITLE_MEDIUM,
                singleLine = true,
                textAlign = TextAlign.Start,
            )
            // This text sets previewText, not text. Outside previews it receives the key string
            // download.status.in.progress itself, not a WasABI lookup.
            GenericText(
                modifier = Modifier.fillMaxWidth(),
                previewText = if (LocalInspectionMode.current) "test" else "download.status.in.progress",
                type = TextStyleType.BODY_LARGE,
                textAlign = TextAlign.Start,
            )

        }

        // SpaceBetween puts the delete button at the start of the row and the state button at the
        // end.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The error container color marks this as the destructive action. Tablets use the
            // download.cancel wording and phones use download.dialog.status.cancel. onDelete runs
            // before onDismiss, so the delete is requested before the sheet closes.
            PrimaryButton(
                text = if (LocalInspectionMode.current) "Delete" else (
                        if (tablet) WasABI.getWordingString("download.cancel")
                        else
                            WasABI.getWordingString("download.dialog.status.cancel")
                        ),
                icon = ImageVector.vectorResource(R.drawable.ic_delete),
                containerColor = MaterialTheme.colorScheme.error,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .wrapContentWidth(),
                onClick = {
                    onDelete()
                    onDismiss()
                },
            )

            // Pause while downloading, resume while paused
            SecondaryButton(
                text = if (LocalInspectionMode.current) "Reanudar" else (
                            when(downloadState) {
                                // Only DOWNLOADING and PAUSED have a label; any other state gives an
                                // empty label and, below, no icon, yet the button still shows and
                                // its click still calls onStateChanged.
                                DownloadState.DOWNLOADING -> {
                                    // Tablets use separate wording keys: for example, DOWNLOADING
                                    // on a tablet looks up download.dialog.status.tablet.pause.
                                    WasABI.getWordingString(
                                        if (tablet) "download.dialog.status.tablet.pause" else "download.dialog.status.pause"
                                    )
                                }
                                DownloadState.PAUSED -> {
                                    if (tablet) {
                                        WasABI.getWordingString("download.dialog.status.tablet.resume")
                                    } else {
                                        WasABI.getWordingString("download.dialog.status.resume")
                                    }
                                }
                                else -> ""
                            }
                        ),
                icon = when(downloadState) {
                    // The icon is chosen outside the preview check, so a preview still shows the
                    // pause or play icon while its label is always Reanudar. For example, PAUSED
                    // gives ic_play_v2 beside Reanudar.
                    DownloadState.DOWNLOADING -> ImageVector.vectorResource(R.drawable.ic_pause_new)
                    DownloadState.PAUSED -> ImageVector.vectorResource(R.drawable.ic_play_v2)
                    else -> null
                },
                maxLines = 1,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .wrapContentWidth(),
                onClick = {
                    onStateChanged()
                    onDismiss()
                }
            )
        }
    }
}
