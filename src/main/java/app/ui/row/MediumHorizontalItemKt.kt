/*
 * Draws a medium item as a split card of fixed size, 270 by 152 dp. The image fills the image
 * section, and the text section stacks the name on one line above an optional description. Taps go
 * to the caller's onClick.
 */
package app.ui.row

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.content.model.MediumHorizontalVO
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.SplitSectionCard
import ui.components.generic.TextStyleType

@Composable
fun MediumHorizontalItem(
    item: MediumHorizontalVO,
    onClick: () -> Unit
) {
    // The fixed width and height give each card the same footprint whatever the text length, and a
    // null imageUrl is sent to the loader as an empty string.
    SplitSectionCard(
        onClick = onClick,
        modifier = Modifier
            .width(270.dp)
            .height(152.dp)
            .padding(end = 0.dp),
        imageContent = {
            LoadImageByUrl(
                url = item.imageUrl ?: "",
                contentDescription = item.name,
                modifier = Modifier.matchParentSize(),
            )
        },
        textContent = {
            GenericText(
                type = TextStyleType.BODY_SMALL,
                text = item.name,
                singleLine = true,
            )

            item.description?.let {
                // Shown only when description is non-null, and unlike the name it is not limited
                // to a single line.
                GenericText(
                    type = TextStyleType.BODY_SMALL,
                    text = it,
                )
            }
        }
    )
}
