/*
 * Draws a ranked item as a row with an optional rank icon on the left, followed by a 270 by 152 dp
 * elevated card that shows the item's image cropped to fill it. The icon comes from IconResolver
 * for item.rank, and when that yields null only the card is drawn. Both the whole row and the card
 * call onClick.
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

import app.content.model.SelsaLiaHorizontalVO
import app.playback2.IconResolver
import ui.components.generic.LoadImageByUrl

@Composable
fun SelsaLiaHorizontalItem(
    item: SelsaLiaHorizontalVO,
    onClick: () -> Unit
) {
    // Not remembered, so it is resolved again on every recomposition, and a null result means no
    // icon is drawn.
    val iconId = IconResolver.resolve(item.rank)

    Row(
        modifier = Modifier
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {

        iconId?.let {
            // Unspecified tint keeps the drawable's own colours, and the 152 dp height matches the
            // card so the two line up vertically.
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .width(60.dp)
                    .height(152.dp)
            )
        }

        // The -5 dp offset shifts the card left so it slightly overlaps the icon's right edge.
        Card(
            modifier = Modifier
                .width(270.dp)
                .height(152.dp)
                .offset(x = (-5).dp),
            shape = RoundedCornerShape(8.dp),
            onClick = onClick,
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.tertiaryContainer
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 8.dp
            )
        ) {
            LoadImageByUrl(
                url = item.imageUrl ?: "",
                contentDescription = item.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

    }
}
