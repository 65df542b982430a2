/*
 * Draws a thin, gray-bordered, rounded bar with two colored fills whose widths animate from zero
 * to the given fractions of the bar width. When either value changes, a launched effect animates
 * the first fill to startValue over 1200 ms. Only after that finishes does it animate the second
 * fill to endValue, because animateTo suspends.
 */
package app.download

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedStorageBar(startValue: Float, endValue: Float, modifier: Modifier = Modifier) {
    // Estados de animación para los dos valores
    val firstProgress = remember { androidx.compose.animation.core.Animatable(0f) }
    // Both animatables are remembered, so they keep their current values across recompositions
    // instead of resetting to zero.
    val secondProgress = remember { androidx.compose.animation.core.Animatable(0f) }

    // A change of either key cancels the running animations and restarts both from wherever they
    // currently stand.
    LaunchedEffect(startValue, endValue) {
        firstProgress.animateTo(
            targetValue = startValue,
            animationSpec = tween(1200, easing = FastOutSlowInEasing)
        )
        secondProgress.animateTo(
            targetValue = endValue,
            animationSpec = tween(1200, easing = FastOutSlowInEasing)
        )
    }

    // Each fill is drawn from the left edge at size.width times its progress; for example, a 300
    // px bar at 0.4 gets a 120 px fill. The second layer is painted over the first, so the first
    // shows only where it extends past the second.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(8.dp)
            .border(
                shape = RoundedCornerShape(16.dp),
                width = 1.dp,
                color = Color.Gray
            )
            .clip(RoundedCornerShape(16.dp)),
        onDraw = {
            // --- CAPA 1: PRIMER PROGRESO ---
            drawRect(
                color = Color(0xFF5FA0F1),
                size = Size(
                    width = size.width * firstProgress.value,
                    height = size.height
                )
            )

            // --- CAPA 2: SEGUNDO PROGRESO ---
            drawRect(
                color = Color(0xFFE0E0BF),
                size = Size(
                    width = size.width * secondProgress.value,
                    height = size.height
                )
            )
        }
    )
}
