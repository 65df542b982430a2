/*
 * Draws a fixed-size card for a show-all entry. Its image slot shows a cropped background drawable
 * with a centered icon badge, and its text slot shows the item's name. Both drawables come from
 * the caller as resource ids, and clicks go straight to the given onClick.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.model.ActionItem
import ui.components.generic.GenericText
import ui.components.generic.SplitSectionCard
import ui.components.generic.TextStyleType

@Composable
internal fun ShowAllRowItem(
    item: ActionItem,
    modifier: Modifier = Modifier,
    @DrawableRes backgroundRes: Int,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    // The card is 140dp tall and 172dp wide; these sizes are added after the caller's modifier.
    SplitSectionCard(
        modifier = modifier.then(Modifier.height(140.dp).width(172.dp)),
        imageContent = {
            Image(painterResource(backgroundRes), contentDescription = null, modifier = Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.Center)
                    .background(
                        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.6f),
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The 28dp white icon sits in a 48dp box with 8dp rounded corners, filled with
                // primaryContainer at 60% alpha so the background image shows through.
                Icon(painterResource(iconRes), null, modifier = Modifier.size(28.dp), tint = Color.White)
            }
        },
        textContent = {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // A null name leaves the text slot as an empty centered box. A name that is
                // present shows as one centered line.
                item.name?.let {
                    GenericText(modifier = Modifier.fillMaxWidth(), type = TextStyleType.BODY_SMALL, text = it, maxLines = 1, textAlign = TextAlign.Center)
                }
            }
        },
        onClick = onClick
    )
}
