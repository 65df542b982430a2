package ui.components.generic

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * DrawScope extension that draws a rounded, horizontal progress bar.
 *
 * The bar is composed of two layers: a full-width background track in [backgroundColor],
 * followed by a foreground fill whose width is derived from [progressFraction]. Both layers
 * use a corner radius of half the bar height.
 *
 * The fill is only drawn when the fraction is greater than zero.
 *
 * @param backgroundColor Color of the unfilled track.
 * @param progressColor Color of the filled portion of the track.
 * @param progressFraction Fill ratio relative to the full width, read inside the draw lambda.
 */
class RoundedProgressDrawer(
    private val backgroundColor: Color,
    private val progressColor: Color,
    private val progressFraction: State<Float>
) : (DrawScope) -> Unit {

    /**
     * The drawing is done in the draw phase, so reading progressFraction.value here redraws the
     * bar on change without recomposing.
     */
    override fun invoke(scope: DrawScope) {
        scope.run {
            val barWidth = size.width
            val barHeight = size.height
            // A radius of half the height gives fully round ends. For example, a 12px-high bar has
            // a 6px corner radius.
            val radius = barHeight / 2f
            val trackCorner = CornerRadius(radius, radius)

            // Full-width background track
            drawRoundRect(
                color = backgroundColor,
                size = size,
                cornerRadius = trackCorner
            )

            // Progress fill, drawn only for a positive fraction
            if (progressFraction.value > 0f) {
                // The fill width scales linearly with the fraction. For example, a 200px bar at
                // 0.25 fills 50px from the left edge, and both layers share the same corner
                // radius.
                val fillWidth = barWidth * progressFraction.value
                drawRoundRect(
                    color = progressColor,
                    size = Size(fillWidth, barHeight),
                    cornerRadius = trackCorner
                )
            }
        }
    }
}
