package ui.components.generic

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun CountdownProgressBar(
    modifier: Modifier,
    size: Float,
    progressColor: Color, // Progress color
    trackColor: Color, // Track color behind progress
    strokeWidth: Float,
    onDismiss: () -> Unit,
    enabled: Boolean,
) {
    // Countdown length in seconds; also the divisor that turns timeLeft into a 0..1 fraction, so
    // it must stay above zero.
    val totalTime = 10 // Change this value for different durations
    // Survives recomposition but is never reset, so once it reaches 0 the countdown stays finished
    // for this composition.
    var timeLeft by remember { mutableStateOf(totalTime) } // Track the remaining time

    // Animate progress correctly using state
    val animatedProgress by animateFloatAsState(
        targetValue = timeLeft / totalTime.toFloat(),
        animationSpec = tween(durationMillis = 1000, easing = LinearEasing)
    )

    // Countdown effect that runs only when enabled
    LaunchedEffect(timeLeft, enabled) {
        // Keyed on timeLeft, so each decrement restarts the effect; in practice the loop runs at
        // most one tick before it is relaunched.
        while (  enabled &&  timeLeft > 0) {
            // One-second steps match the 1000 ms tween, so the arc moves in step with the text.
            delay(1000L) // Wait for 1 second
            timeLeft -= 1
        }
        // Trigger onDismiss when the timer finishes and it's enabled
        if (enabled && timeLeft == 0) {
            // Fires once: after timeLeft hits 0 the key stops changing, so the effect does not run
            // again until enabled toggles.
            onDismiss()
        }
    }

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.size(size.dp)
    ) {
        // Progress Bar - with clockwise direction
        Canvas(modifier = Modifier.size(size.dp)) {
            // Full-circle track drawn first so the progress arc paints over it.
            drawArc(
                color = trackColor,
                startAngle = -90f, // Start from the top
                sweepAngle = 360f, // The full 360 degrees track
                useCenter = false,
                style = Stroke(strokeWidth * density)
            )

            // The sweep scales with animatedProgress, for example 7 of 10 seconds left gives 0.7 *
            // 360 = 252 degrees clockwise from the top.
            drawArc(
                color = progressColor,
                startAngle = -90f, // Start from the top
                sweepAngle = animatedProgress * 360f, // Sweep the progress correctly in clockwise direction
                useCenter = false,
                style = Stroke(strokeWidth * density)
            )
        }

        // Countdown Text
        Text(
            text = "$timeLeft", // Remaining seconds as text
            style = TextStyle(
                color = Color.White,
                fontSize = (size / 4).sp,
                fontFamily = MaterialTheme.typography.bodyLarge.fontFamily
            )
        )
    }
}
