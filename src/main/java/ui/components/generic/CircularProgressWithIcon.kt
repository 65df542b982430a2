/*
 * Draws a determinate circular progress ring with a white vector icon centred inside it, both
 * stacked in one square Box. The ring fills the whole box and the icon sits in a padded inner box,
 * so the icon's size follows the ring's size.
 */
package ui.components.generic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CircularProgressWithIcon(progress: Float, iconRes: Int, size: Dp?) {
    // A null size falls back to 22.dp, and this one value sizes the outer box and sets the icon
    // padding below.
    val adjustedSize = size ?: 22.dp
    Box(modifier = Modifier.size(adjustedSize), contentAlignment = Alignment.Center) {
        // A zero gap keeps the translucent white track joined to the coloured arc.
        CircularProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.primary,
            strokeWidth = 3.dp,
            trackColor = Color.White.copy(0.3f),
            gapSize = 0.dp
            )
        // The icon takes the inner area, leaving a quarter of the size as padding on each side
        Box(modifier = Modifier.fillMaxSize().padding(adjustedSize * 0.25f), contentAlignment = Alignment.Center) {
            // With the default 22.dp, each side gets 5.5.dp of padding, which leaves an 11.dp
            // icon.
            Icon(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = "Download Button icon",
                modifier = Modifier.fillMaxSize(),
                tint = Color.White
            )
        }
    }
}
