/*
 * Draws one slideshow card: a cropped image filling the card, with the item's name and an optional
 * row of year, rating badge and formatted duration overlaid at the bottom left. The card grows
 * when `selected` is true, and a tap calls `onClick`.
 */
package app.ui.row

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.channels.formatDuration
import app.content.model.SmallSlideshowVO
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType

@Composable
fun SmallSlideshowItem(item: SmallSlideshowVO, selected: Boolean, onClick: () -> Unit) {
    // The selected size is 560x315 and the unselected size is 312x176, so both are close to a 16:9
    // shape and the image crop stays similar when the card switches state.
    val width = if (selected) 560.dp else 312.dp
    val height = if (selected) 315.dp else 176.dp

    // Padding comes after width and height, so the 8dp end gap is taken from inside the given size
    // rather than added to it; this spaces neighbouring cards in a row.
    Card(
        onClick = onClick,
        modifier = Modifier.width(width).height(height).padding(end = 8.dp),
        shape = RoundedCornerShape(8.dp),
        colors =
        CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ),
    ) {
        // Image area
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Crop scaling fills the whole card at either size and trims any overflow, so the
            // image never leaves empty bands.
            LoadImageByUrl(
                url = item.imageUrl ?: "",
                contentDescription = item.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // Metadata overlay (name, year, rating, duration)
            Column(
                modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth(0.6f).padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The overlay column is limited to 60% of the card width, so a long name is kept
                // to that width on one line.
                GenericText(
                    text = item.name ?: "",
                    type = TextStyleType.TITLE_SMALL,
                    singleLine = true,
                )

                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The year is left out when null, so "null" is never shown as text.
                    if (item.year != null) {
                        GenericText(
                            text = item.year.toString(),
                            type = TextStyleType.BODY_SMALL,
                            singleLine = true,
                        )
                    }
                    // The rating badge needs three things: a non-empty level, a level other than
                    // "NR", and a non-null colour. If any one is missing, for example a valid
                    // level with no colour, nothing is drawn.
                    if (!item.prLevel.isNullOrEmpty() && item.prLevel != "NR") {
                        item.prLevelColor?.also {
                            Box(
                                modifier =
                                Modifier.background(color = it.let { Color(it) }, shape = RoundedCornerShape(4.dp))
                                    .padding(horizontal = 4.dp, vertical = 2.dp),
                            ) {
                                GenericText(
                                    text = item.prLevel,
                                    type = TextStyleType.LABEL_SMALL,
                                    singleLine = true,
                                )
                            }
                        }
                    }
                    // The duration is shown only when present, and its text comes from
                    // formatDuration.
                    if (item.duration != null) {
                        GenericText(
                            text = formatDuration(item.duration),
                            type = TextStyleType.BODY_SMALL,
                            singleLine = true,
                        )
                    }
                }
            }
        }
    }
}
