/*
 * Draws one EPG program card inside a column. A Box holds a padded column with the title row at
 * the top and the time and icon row at the bottom. When the card is highlighted, a thin progress
 * bar is overlaid along the bottom edge. The status icons are derived from isLive, highlighted and
 * the program's alert and recording flags.
 */
package epg.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.channels.formatTime
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import ui.components.generic.GenericText
import ui.components.generic.ProgressBar
import ui.components.generic.TextStyleType

/** Card content of an EPG program: title, time range, status icons and a progress bar when highlighted. */
@Composable
fun ColumnScope.EpgProgramItemContent(
    highlighted: Boolean,
    progress: Float,
    program: EpgProgramVO,
    isLive: Boolean,
) {
    // The Box lets the progress bar align to BottomStart over the padded content instead of being
    // laid out after it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    )
    {
        // SpaceBetween places the title row at the top and the time row at the bottom of the
        // available height.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                GenericText(
                    text = program.title,
                    type = TextStyleType.BODY_MEDIUM,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                GenericText(
                    text = formatTime(program.startTime) + " - " + formatTime(program.endTime),
                    type = TextStyleType.BODY_MEDIUM
                )
                // Keyed on program, isLive and highlighted, so the list is rebuilt whenever any
                // of them changes.
                val deps = remember(program, isLive, highlighted) {
                    // Alert is added before record, so this order is also the icon order. For
                    // example, isLive false with highlighted true and both flags set yields only
                    // ic_record_off, because the alert needs a live program.
                    buildList {
                        if (isLive && program.hasAlert) add(R.drawable.ic_alert)

                        if ((isLive || highlighted) && program.hasRecording)
                            add(R.drawable.ic_record_off)
                    }
                }

                // An empty list skips the icon row entirely, leaving the time text alone in its
                // row.
                if (deps.isNotEmpty())
                   Row(
                       horizontalArrangement = Arrangement.spacedBy(8.dp),
                       verticalAlignment = Alignment.Top
                   ) {
                       // With a null content description, the icons carry no accessibility label.
                       deps.forEach { iconRes ->
                            Icon(
                                imageVector = ImageVector.vectorResource(iconRes),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = Color.White
                            )
                        }
                   }
            }
        }
        // The bar is drawn only for highlighted cards, so the progress value has no effect
        // otherwise.
        if (highlighted)
            // The bar is aligned to the Box's bottom edge at 4 dp high, over a primaryContainer
            // track at 40% alpha.
            ProgressBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .height(4.dp),
                color = MaterialTheme.colorScheme.primary,
                backgroundColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f),
                progress = progress
            )
    }
}
