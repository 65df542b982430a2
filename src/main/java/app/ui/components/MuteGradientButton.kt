/*
 * Draws a round, tappable mute toggle whose icon and spoken label follow isMuted. It keeps no
 * state of its own: a tap passes the inverted value to onMuteToggle, and the icon changes only
 * when the caller supplies a new isMuted.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Round mute/unmute toggle drawn over a fading radial gradient.
 */
@Composable
fun MuteGradientButton(
    modifier: Modifier,
    isMuted: Boolean,
    onMuteToggle: (Boolean) -> Unit,
) {
    // Modifier order sets the geometry. The outer 8.dp padding insets the circle from the caller's
    // bounds, and the background and click area share that circle. The inner 12.dp padding makes
    // it 24 + 2×12 = 48.dp across. The 80f gradient radius is in pixels, so how far the shade
    // spreads depends on screen density.
    Box(
        modifier = modifier
            .padding(8.dp)
            .background(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color.Black.copy(alpha = 0.6f),
                        Color.Transparent
                    ),
                    radius = 80f
                ),
                shape = CircleShape
            )
            .clickable(onClick = { onMuteToggle(!isMuted) })
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The label names the action a tap performs: the muted state shows VolumeOff and reads
        // "Unmute".
        Icon(
            imageVector = if (isMuted) Icons.Filled.VolumeOff else Icons.Filled.VolumeUp,
            contentDescription = if (isMuted) "Unmute" else "Mute",
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }
}
