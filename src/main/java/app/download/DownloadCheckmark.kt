/*
 * Draws a 20dp rounded-square check indicator. When checked it fills with the theme's primary
 * colour and shows a white check icon. When unchecked it is a plain white square.
 */
package app.download

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DownloadCheckmark(checked: Boolean, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(4.dp)

    // Clip comes before background so the fill follows the 4dp corners. The border is given the
    // same shape so its outline matches the clipped fill.
    Box(
        modifier = modifier
            .size(20.dp)
            .clip(shape)
            .background(if (checked) MaterialTheme.colorScheme.primary else Color.White)
            .border(BorderStroke(1.dp, Color.White), shape),
        contentAlignment = Alignment.Center
    ) {
        // Unchecked draws no icon. The 16dp icon is centred in the 20dp box, leaving a 2dp margin
        // on each side.
        if (checked) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = modifier
                    .size(16.dp),
                tint = Color.White
            )
        }
    }
}
