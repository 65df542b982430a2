/*
 * Draws one clickable card as a column: a fixed-size rounded box on top and a one-line name below.
 * Inside the box, the image, an optional "Nuevo" tag and an optional progress bar are stacked in
 * that order, so each later layer covers the earlier ones. The isMediaItem flag picks the size,
 * and hasLicenseExpired picks the image opacity.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.content.model.Playable
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType

/**
 * A row card for one piece of content: its image with the viewing progress, then its name.
 * Media items are landscape stills, other content a portrait poster; an expired licence dims the
 * image.
 */
@Composable
fun ContentThumbnailCard(
    content: Playable,
    modifier: Modifier = Modifier,
    isMediaItem: Boolean = false,
    hasLicenseExpired: Boolean = false,
    onClick: (Playable) -> Unit,
    showNewTagOverlay: Boolean = false,
) {
    // Media cards are 236 by 132 dp, close to 16:9, and others are 128 by 192 dp, exactly 2:3. The
    // column takes the same width, so the name below is limited to the image width.
    val width = if (isMediaItem) 236.dp else 128.dp
    val height = if (isMediaItem) 132.dp else 192.dp
    // The click handler sits on the whole column, so a tap on the name opens the content just as a
    // tap on the image does.
    Column(modifier = modifier.width(width).clickable { onClick(content) }) {
        // Clipping comes before the background, so both the tertiary fill and the image drawn over
        // it get the 8 dp rounded corners.
        Box(
            modifier = Modifier
                .size(width, height)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.tertiaryContainer)
        ) {
            // A null image URL is passed on as an empty string instead of skipping the loader. An
            // expired licence draws the image at 40% opacity.
            LoadImageByUrl(
                url = content.imageUrl ?: "",
                contentDescription = content.name,
                alpha = if (hasLicenseExpired) 0.4f else 1f
            )
            // The tag sits 8 dp in from the top-left corner, and its inner padding leaves 6 by 2
            // dp around the label inside the primary-coloured chip.
            if (showNewTagOverlay) {
                GenericText(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp)
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    type = TextStyleType.LABEL_SMALL,
                    text = "Nuevo"
                )
            }
            // The bar appears only when progress is not null. The value is read as a percentage,
            // so 25 fills a quarter of the bar, which runs along the bottom edge of the image.
            content.progress?.let { progress ->
                LinearProgressIndicator(
                    progress = { progress / 100f },
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(4.dp),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.primaryContainer
                )
            }
        }
        // The name is kept to one line, 4 dp below the image box.
        GenericText(
            modifier = Modifier.padding(top = 4.dp),
            type = TextStyleType.BODY_MEDIUM,
            text = content.name,
            singleLine = true
        )
    }
}
