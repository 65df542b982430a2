/*
 * Renders one EPG program as a 70 dp clickable card: a leading time area, a brand-coloured dot,
 * then the title cut to two lines. The leading area depends on where timestamp falls against the
 * program's start and end. Inside that range it is a box showing the end time over a fill that
 * grows with elapsed time. Before the start it is a red outlined circle, and after the end it is
 * the end time as plain text. Taps pass the program to onItemClick.
 */
package epg.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import app.channels.formatTime
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

@Composable
fun EpgProgramItem(
    modifier: Modifier = Modifier,
    program: EpgProgramVO,
    timestamp: Long,
    onItemClick: (EpgProgramVO) -> Unit
) {
    val isPlayable = program.isPlayable
    // Remembered so the same interaction source survives recomposition; clickable uses it to drive
    // the white ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val start = program.startTime
    val end = program.endTime
    // Progress shows only while timestamp lies between startTime and endTime inclusive.
    val showProgress = timestamp in (start..end)
    // True for every program that has not yet ended; since the in-range case is tested first, this
    // branch only catches programs that have not started.
    val isCurrentlyOn = timestamp < end
    // Fraction of the program already elapsed, e.g. start 1000, end 2000, timestamp 1250 gives 250
    // / 1000 = 0.25; it is clamped to 0..1, and is 0 when the program is not airing.
    val progress = if (showProgress) {
        ((timestamp - start).toFloat() / (end - start)).coerceIn(0f, 1f)
    } else {
        0f
    }
    
    // Non-playable programs are dimmed to 60% opacity but keep their click handler, so they still
    // report taps.
    Card( //lower alpha for not playable items
        modifier = modifier
            .height(70.dp)
            .fillMaxWidth()
            .alpha(if (isPlayable) 1f else 0.6f)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = Color.White),
                onClick = { onItemClick(program) }
            ),
        shape = RoundedCornerShape(8.dp),

        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.onTertiaryContainer,
            disabledContainerColor = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.6f)
        )

    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically

        ) {
            if (showProgress) {
                Box(
                    modifier = Modifier
                        .background(color = MaterialTheme.colorScheme.secondary,
                            RoundedCornerShape(8.dp))
                        .width(60.dp)
                        .fillMaxHeight()
                        .drawBehind {
                            drawRect(
                                color = Color.White.copy(alpha = 0.4f),
                                size = size.copy(width = size.width * progress)
                            )
                        }
                        .padding(8.dp),

                    ) {
                    Text(
                        text = formatTime(program.endTime),
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                        color = MaterialTheme.colorScheme.onSecondary
                    )

                }
            } else if (isCurrentlyOn) {
                // The empty contentDescription gives accessibility services no label for this
                // icon.
                Icon(
                    imageVector = Icons.Outlined.Circle,
                    tint = Color.Red,
                    contentDescription = "",
                    modifier = Modifier.padding(8.dp)
                )
            } else {
                // Reached only once timestamp is past endTime, so the end time shows without a
                // box, in the secondary colour.
                Text(
                    text = formatTime(program.endTime),
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                    modifier = Modifier.padding(8.dp),
                    color = MaterialTheme.colorScheme.secondary
                )
            }

            Spacer(modifier = Modifier.width(8.dp))
            OrangeDot()
            Spacer(modifier = Modifier.width(8.dp))
            // As the only weighted child, the title takes all the width left after the time area,
            // the dot and both spacers.
            Text(
                text = program.title,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(2.5f),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSecondary
            )
        }
    }
}

/** The small brand-coloured dot between a program's time and its title. */
@Composable
fun OrangeDot() {
    Box(
        modifier = Modifier
            .size(8.dp)
            .background(MaterialTheme.colorScheme.primary, CircleShape)
    )
}
