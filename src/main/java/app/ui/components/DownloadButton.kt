/*
 * Draws a tappable download control whose look follows the download state. A pending or failed
 * download shows an icon button. A paused, preparing or complete download shows a progress ring
 * with a pause or play icon. A downloading or unavailable one draws nothing inside the column.
 * DownloadButton supplies the clickable, centred column and passes every argument to
 * DownloadButtonContent, which picks the label, size and content.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.utils.getPreviewCompatibleWording
import app.download.DownloadState
import com.orange.es.orangetv.R
import ui.components.generic.CircularProgressWithIcon
import ui.components.generic.LabelButton
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

@Composable
fun DownloadButton(
    modifier: Modifier = Modifier,
    state: DownloadState?,
    progress: Int?,
    showLabel: Boolean?,
    size: Dp? = null,
    onClick: () -> Unit
) {
    // The whole column is clickable, so taps on the ring or on the percentage text also reach
    // onClick; the 6dp spacing separates the ring from its text.
    Column(
        modifier = modifier
            .wrapContentSize()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DownloadButtonContent(state, progress, showLabel, size, onClick)
    }
}

@Composable
fun DownloadButtonContent(
    state: DownloadState?,
    progress: Int?,
    showLabel: Boolean?,
    size: Dp?,
    onClick: () -> Unit
) {
    // A null showLabel counts as false, and any state other than DOWNLOADING, ERROR or null gets
    // no label.
    val label = if (showLabel == true) {
        when (state) {
            DownloadState.DOWNLOADING -> getPreviewCompatibleWording("downloads.download.v2", "Descarga")
            DownloadState.ERROR, null -> getPreviewCompatibleWording("downloads.download", "Descarga")
            else -> null
        }
    } else {
        null
    }

    // Without a size the content keeps its natural size instead of a fixed width and height.
    val modifier = if (size != null) Modifier.size(size) else Modifier

    // A null state draws the same button as TO_DOWNLOAD.
    when (state) {
        DownloadState.TO_DOWNLOAD, null -> LabelButton(label, modifier, ImageVector.vectorResource(R.drawable.ic_download_v2), onClick)
        DownloadState.ERROR -> LabelButton(label, modifier, ImageVector.vectorResource(R.drawable.ic_download_error_v2), onClick)
        DownloadState.DOWNLOADING, DownloadState.UNAVAILABLE -> Unit
        DownloadState.PAUSED, DownloadState.PREPARING -> {
            // Progress is read as a percentage: 45 fills 0.45 of the ring, and a null progress
            // draws an empty ring.
            CircularProgressWithIcon((progress ?: 0) / 100f, R.drawable.ic_pause_new, size)
            if (showLabel == true) {
                // The text shows the raw value, so 45 prints 45%, while a null progress falls back
                // to the Float 0f and prints 0.0%.
                GenericText(
                    type = TextStyleType.TITLE_SMALL,
                    text = "${progress ?: 0f}%",
                    bold = true
                )
            }
        }

        DownloadState.COMPLETE -> {
            CircularProgressWithIcon((progress ?: 0) / 100f, R.drawable.ic_play_v2, size)
            if (showLabel == true) {
                GenericText(
                    type = TextStyleType.TITLE_SMALL,
                    text = "${progress ?: 0f}%",
                    bold = true
                )
            }
        }
    }
}
