/*
 * Draws a clickable vertical card for a ranked item. An optional rank icon, resolved from
 * item.rank, sits beside a fixed-size card whose image is cropped to fill it, and both the row and
 * the card call onClick.
 */
package app.ui.row

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.model.SelsaLiaVerticalVO
import app.playback2.IconResolver
import ui.components.generic.LoadImageByUrl

@Composable
fun SelsaLiaVerticalItem(item: SelsaLiaVerticalVO, onClick: () -> Unit) {
    // A null result means this rank has no icon, and then only the card is drawn.
    val resId = IconResolver.resolve(item.rank)
    Row(modifier = Modifier.clickable(onClick = { onClick() }), verticalAlignment = Alignment.CenterVertically) {
        resId?.let {
            // Unspecified tint keeps the drawable's own colours, and the 236dp height matches the
            // card so both line up in the row.
            Icon(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier
                    .width(95.dp)
                    .height(236.dp)
                    .offset(x = (5).dp),// force fixed size
                tint = Color.Unspecified,
            )
        }
        // A fixed 168x236dp size keeps every card the same size whatever the image dimensions.
        val cardModifier = Modifier.width(168.dp).height(236.dp)
        val shape = RoundedCornerShape(8.dp)
        val elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        // The card has its own onClick, so taps on it go to the card, while the Row's clickable
        // covers the icon area.
        Card(
            onClick = onClick,
            modifier = cardModifier,
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer),
            elevation = elevation

        ) {
            // A null imageUrl becomes an empty string rather than skipping the image, and the item
            // name is used as its content description.
            LoadImageByUrl(
                url = item.imageUrl ?: "",
                contentDescription = item.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
