/*
 * Draws a rounded-rectangle outline around the whole draw area, with a width that scales with the
 * current pulse value.
 */
package app.compose.utils

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * La parte principale del codice di disegno.
 */
internal class ElasticBorderDraw(
    private val strokeWidth: Float,
    private val color: Color,
    private val cornerRadius: Float,
    private val pulse: State<Float>
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // A pulse of 0 or below draws nothing, and a pulse above 1 makes the line wider than
        // strokeWidth.
        if (pulse.value > 0) with(drawScope) {
            // For example, a pulse of 0.5 with an 8 px strokeWidth gives a 4 px line.
            val pulseStrokeWidth = pulse.value * strokeWidth
            val r = CornerRadius(cornerRadius)
            val style = Stroke(
                width = pulseStrokeWidth
            )
            // The size and offset are left at their defaults, so the outline follows the full
            // bounds.
            drawRoundRect(
                color = color,
                style = style,
                cornerRadius = r
            )
        }
    }
}
