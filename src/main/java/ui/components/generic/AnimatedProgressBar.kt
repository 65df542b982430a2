/*
 * Draws a progress bar on a Canvas whose fill grows from 0 to the clamped progress on first
 * display and eases toward each later value over one second.
 */
package ui.components.generic

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ProgressBar(
    progress: Float,
    modifier: Modifier,
    color: Color,
    backgroundColor: Color
) {
    // Starts false so the first frame targets 0, then flips after composition, which makes the bar
    // grow in rather than appear already filled.
    var isStarted by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        isStarted = true
    }

    // Progress is clamped first, so 1.4 draws as 1 and -0.2 as 0.
    val animatedProgress = animateFloatAsState(
        targetValue = if (isStarted) progress.coerceIn(0f, 1f) else 0f,
        animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
        label = "ProgressAnimation"
    )

    // The drawer keeps the animation state and reads its value while drawing
    val drawer = remember(backgroundColor, animatedProgress, color) {
        RoundedProgressDrawer(
            backgroundColor = backgroundColor,
            progressColor = color,
            progressFraction = animatedProgress
        )
    }
    Canvas(modifier = modifier, onDraw = drawer)
}
