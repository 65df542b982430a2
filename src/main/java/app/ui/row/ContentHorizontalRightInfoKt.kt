/*
 * Renders one content item as a clickable split card, with the item's image filling the image
 * section and its name as one line of small body text in the text section. The caller's onClick
 * goes straight to the card, and a null imageUrl is passed to the image loader as an empty string.
 */
package app.ui.row

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.content.model.ContentHorizontalRightInfoVO
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.SplitSectionCard
import ui.components.generic.TextStyleType

@Composable
fun ContentHorizontalRightInfo(
    item: ContentHorizontalRightInfoVO,
    onClick: () -> Unit
) {
    SplitSectionCard(
        onClick = onClick,
        modifier = Modifier.padding(end = 0.dp),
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
                singleLine = true
            )
        }
    )
}
