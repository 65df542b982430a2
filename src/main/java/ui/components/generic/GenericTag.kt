/*
 * Draws one tinted icon centred on a fixed-size square with rounded corners and a solid background
 * colour.
 */
package ui.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun GenericTag(modifier: Modifier, backgroundColor: Color, cornerRadius: Dp = 8.dp, size: Dp = 32.dp, icon: Painter, tint: Color = MaterialTheme.colorScheme.onPrimary, iconSize: Dp = 20.dp) {

    // The caller's modifier comes first, then the size and background, so the rounded background
    // covers exactly the given size. With the defaults, the 20.dp icon leaves 6.dp on each side
    // inside the 32.dp square.
    Box(
        modifier = modifier
            .size(size)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(cornerRadius)
            ),
        contentAlignment = Alignment.Center
    ) {
        // A null content description marks the icon as decorative, so accessibility services give
        // it no label.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(iconSize),
            tint = tint
        )
    }
}
