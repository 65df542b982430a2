/*
 * Renders one EPG broadcast as a card with three parts. A header row holds an optional
 * season/episode tag, a parental rating badge and an optional day label. Below it come the channel
 * name, then the time range with a single icon button. When the card is active and the program is
 * on air, a red live dot precedes the channel name and a thin progress bar overlays the card's
 * bottom edge. The composable keeps no state, so the caller must supply a new progress value and
 * recompose for the bar to advance.
 */
package app.vps.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import app.channels.formatTime
import app.ui.components.NorvaRenLabel
import app.vo.ParentalVO
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.WasABI
import app.playback3.verticalDivider
import ui.components.generic.GenericIconButton

/**
 * dayLabelColor is passed straight into Color(...), so it must be a packed Compose color value.
 * progress drives the bar, where 0f is empty and 1f is full.
 */
@Composable
fun BroadcastCard(
    isActive: Boolean,
    program: EpgProgramVO,
    progress: Float,
    channelName: String,
    dayLabel: String?,
    dayLabelColor: ULong,
    showAddToFavoritesIcon: Boolean,
    onAddToFavoritesClick: (EpgProgramVO) -> Unit,
) {
    // The outer Box lets the progress bar sit over the bottom edge of the padded column without
    // taking space inside it.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The tag depends only on episode being non-empty; season is printed as it is.
                    // For example, season 2 and episode 5 give "T2 · E5", followed by a divider
                    // with 4dp gaps on each side.
                    if (program.episode.isNotEmpty()) {
                        Text(
                            text = "T${program.season} · E${program.episode}",
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.width(4.dp))
                        verticalDivider()
                        Spacer(Modifier.width(4.dp))
                    }
                    // The rating string is parsed with toIntOrNull for both the badge value and
                    // the level lookup. A missing or non-numeric rating passes null to both.
                    NorvaRenLabel(
                        ParentalVO(
                            program.parentalRating?.toIntOrNull(),
                            WasABI.getParentalLevel(program.parentalRating?.toIntOrNull()).color
                        )
                    )
                }
                // The day label is drawn only when it is non-null. SpaceBetween then pushes it to
                // the right end of the header row.
                dayLabel?.let {
                    Text(
                        text = dayLabel,
                        color = Color(dayLabelColor),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            Spacer(Modifier.height(4.dp))
            // This condition matches the one guarding the progress bar, so the live dot and the
            // bar always appear together.
            if (isActive && program.isOnAir) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(Color.Red)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = channelName,
                        color = Color.White,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else {
                Text(
                    text = channelName,
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Spacer(Modifier.height(2.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "${formatTime(program.startTime)} - ${formatTime(program.endTime)}",
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall
                )
                // The flag picks only the drawable: three dots when true, a small play icon
                // otherwise. The click always calls onAddToFavoritesClick with this program.
                val icon: ImageVector =
                    if (showAddToFavoritesIcon) ImageVector.vectorResource(R.drawable.ic_three_dots) else ImageVector.vectorResource(
                        R.drawable.ic_play_small
                    )
                GenericIconButton(
                    icon = icon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.White,
                    onClick = { onAddToFavoritesClick(program) }
                )
            }
        }
        // With a transparent track, only the elapsed share shows as a 2dp line. For example,
        // progress 0.25f fills a quarter of the card's width, and the lambda form reads the value
        // when the bar is drawn.
        if (isActive && program.isOnAir) {
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .height(2.dp),
                color = MaterialTheme.colorScheme.primary,
                trackColor = Color.Transparent,
                strokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
            )
        }
    }
}
