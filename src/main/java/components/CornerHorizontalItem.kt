/*
 * Draws a tappable card for a CornerVO: a 172 by 64 dp rounded card centred in the space it is
 * given. Inside the card, a logo image is centred over a background image, and both images are
 * loaded from the value object's URLs.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.content.model.CornerVO
import ui.components.generic.LoadImageByUrl

@Composable
fun CornerHorizontalItem(
    modifier: Modifier.Companion = Modifier,
    cornerVO: CornerVO,
    onClick: Function0<Unit>) {
    // The outer Box fills the parent so that the fixed-size card can be centred within it. This
    // parameter's type accepts only Modifier itself, so callers cannot pass their own chain.
    Box(modifier.fillMaxSize()) {
        Card(
            modifier = modifier
                .width(172.dp)
                .height(height = 64.dp)
                .align(Alignment.Center),
            onClick = onClick,
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer
            )
        ) {
            Box(Modifier.fillMaxSize()) {
                LoadImageByUrl(
                    url = cornerVO.backgroundImageUrl.toString(),
                    contentDescription = cornerVO.description,
                    clear = true
                )
                // A Box draws its children in order, so this 85 by 40 dp logo sits over the
                // background. FillHeight scales the logo to the 40 dp height and keeps its aspect
                // ratio.
                LoadImageByUrl(
                    url = cornerVO.logoImageUrl.toString(),
                    contentDescription = cornerVO.description.toString(),
                    modifier = Modifier.width(85.dp).height(height = 40.dp).align(Alignment.Center),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}
