/*
 * Builds the content of one TV-show episode card as a lambda that the caller invokes inside a
 * ColumnScope. The card shows a tappable thumbnail with a centred play icon and an optional
 * watched-progress bar, then the title, a season, episode and duration line, download and share
 * actions, a description and, for U7D items, a broadcast date. Clicks pass the TvShowEpisodeVO
 * back through the three callbacks. Tapping the thumbnail or the play icon also scrolls the given
 * LazyListState to itemIndex on the supplied CoroutineScope. The card keeps no state of its own,
 * so everything it shows comes from the item.
 */
package app.vps.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.channels.formatCapitalizedDate
import app.channels.formatShortDuration
import app.navigation.getFormattedWording
import app.ui.components.DownloadButton
import app.ui.components.ShareIconButton
import app.vps.TvShowEpisodeVO
import com.orange.es.orangetv.R
import ui.components.generic.GenericImage
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This function is not itself composable. It captures its arguments and returns a ColumnScope
 * lambda, so each call gives a block bound to one item and one list position, which the caller
 * then runs in composition.
 */
fun EpisodeCard(
    scope: CoroutineScope,
    listState: LazyListState,
    itemIndex: Int,
    onItemClick: (TvShowEpisodeVO) -> Unit,
    item: TvShowEpisodeVO,
    onDownloadClick: (TvShowEpisodeVO) -> Unit,
    onMoreClick: (TvShowEpisodeVO) -> Unit
): @Composable ColumnScope.() -> Unit = {
    val arrangement = Arrangement.spacedBy(8.dp)
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = arrangement) {
        // The fixed 142dp height keeps every thumbnail the same size whatever the image's aspect
        // ratio, because the image below is scaled to the box's width while the box's height stays
        // fixed.
        Box(
            modifier = Modifier.fillMaxWidth().height(142.dp).clickable(onClick = {
                onItemClick(item)
                scope.launch {
                    // animateScrollToItem suspends, so it has to run in a coroutine. onItemClick
                    // fires first, then the scroll is launched without waiting, which moves this
                    // card to the start of the visible list.
                    listState.animateScrollToItem(itemIndex)
                }
            })
        ) {
            LoadImageByUrl(
                item.image,
                null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )

            // The play icon repeats the thumbnail's click handler. Its own clickable consumes taps
            // on the icon's area, so one tap there runs the handler once, not twice.
            GenericImage(
                painterResource(id = R.drawable.ic_bordered_rounded_play_v2),
                Modifier.size(40.dp).align(Alignment.Center).clickable(onClick = {
                    onItemClick(item)
                    scope.launch {
                        listState.animateScrollToItem(itemIndex)
                    }
                }),
                ContentScale.Fit
            )

            val primaryContainer = 0.4f
            // A null, zero or negative progress becomes null, which hides the bar. For example,
            // 0.0 shows nothing, while 0.35 fills about a third of the width over a track of
            // primaryContainer at 40% alpha.
            val value = item.progress?.takeIf { it > 0.0f }
            // Watched progress bar along the bottom edge of the thumbnail
            value?.let { progress ->
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart).height(3.dp),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = primaryContainer),
                    strokeCap = StrokeCap.Square,
                    gapSize = 0.dp,
                    drawStopIndicator = {})
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val mediumEmphasized = TextStyleType.TITLE_SMALL
            // This plain Int is reused as dp both for the title's top padding and for the gap
            // between the action icons.
            val spacingVertical = 8
            GenericText(
                modifier = Modifier.padding(top = spacingVertical.dp),
                type = mediumEmphasized,
                text = item.name,
                singleLine = true,
                maxLines = 1,
                color = Color.White,
                overflow = TextOverflow.Ellipsis
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                val onTertiary = MaterialTheme.colorScheme.onTertiary
                // The parts are concatenated as they are, giving text like "T2 E5 | " followed by
                // whatever formatShortDuration returns for item.duration.
                GenericText(
                    type = TextStyleType.LABEL_MEDIUM,
                    text = "T" + item.seasonNumber + " E" + item.episodeNumber + " | " + formatShortDuration(item.duration),
                    singleLine = true,
                    maxLines = 1,
                    color = onTertiary,
                    overflow = TextOverflow.Ellipsis)

                Row(
                    horizontalArrangement = Arrangement.spacedBy(spacingVertical.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    // download is compared with true because it may be null. The download button
                    // appears only when the item allows downloads and isSubscribed is set, and its
                    // state and progress come straight from the item.
                    if (item.download == true && item.isSubscribed) {
                        DownloadButton(
                            state = item.downloadState,
                            progress = item.downloadProgress,
                            showLabel = false,
                            size = 22.dp,
                            onClick = { onDownloadClick(item) })
                    }

                    // This button is always shown, and tapping it passes the item to onMoreClick.
                    ShareIconButton(
                        modifier = Modifier.size(32.dp),
                        onClick = { onMoreClick(item) }
                    )
                }
            }

            // The fixed 90dp height, together with the five-line cap, gives every card the same
            // description area whether the text is short or long.
            GenericText(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp),
                type = TextStyleType.BODY_MEDIUM,
                text = item.description,
                maxLines = 5,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                overflow = TextOverflow.Ellipsis
            )
            // Past-broadcast date line for U7D content with a known emission date
            if (item.contentProvider == "U7D" && (item.dateEmission ?: 0L) > 0L) {
                // A null dateEmission is coerced to 0, so this row is built only for a positive
                // value.
                Row(
                    modifier = Modifier.padding(horizontal = 4.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_epg_v2),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                    // If no date is available, tvcast falls back to an empty string, which is then
                    // put into the localized "vps.past.broadcast" wording.
                    val tvcast = item.dateEmission?.let { formatCapitalizedDate(it, true) }
                    GenericText(
                        modifier = Modifier.fillMaxWidth(),
                        type = TextStyleType.LABEL_SMALL,
                        text = "vps.past.broadcast".getFormattedWording(tvcast ?: ""),
                        maxLines = 1,
                        color = MaterialTheme.colorScheme.primary,
                        overflow = TextOverflow.Ellipsis)
                }
                // The bottom spacing differs between the branches: 12dp after the date row here,
                // and 36dp when the row is absent. This keeps cards with and without a date close
                // in height.
                Spacer(modifier = Modifier.height(12.dp))
            } else Spacer(modifier = Modifier.height(36.dp))
        }
    }
}
