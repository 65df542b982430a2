/*
 * Draws a circular progress ring onto whatever DrawScope invokes it, so an instance can stand in
 * for a draw lambda. Each call converts size and strokeWidth to pixels with that scope's density.
 * It paints a full track circle first, then the progress arc in the same square at the origin, so
 * the progress arc sits on top.
 */
package ui.components.generic

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class ArcProgressCanvas(
    private val size: Dp,
    private val trackColor: Color,
    private val strokeWidth: Dp,
    private val progressColor: Color,
    private val progress: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val scope = drawScope

        // The qualified reference picks the constructor's Dp size rather than DrawScope's own size
        // property.
        val canvasSize = with(scope) { this@ArcProgressCanvas.size.toPx() }
        val arcSize = Size(canvasSize, canvasSize)

        val arcTopLeft = Offset.Zero

        val baseArcStroke =
            Stroke(
                with(scope) { strokeWidth.toPx() },
                cap = StrokeCap.Round,
            )

        // Full circle track starting at the top
        scope.drawArc(
            color = trackColor,
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = arcTopLeft,
            size = arcSize,
            style = baseArcStroke,
        )

        val strokeWidthPx = with(scope) { strokeWidth.toPx() }

        val progressArcStroke =
            Stroke(
                width = strokeWidthPx,
                cap = StrokeCap.Round,
            )

        // The sweep runs clockwise from the top: progress 0.25 gives 90 degrees, ending at three
        // o'clock. The State is read at draw time, so each draw uses its current value.
        scope.drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = (360 * progress.value),
            useCenter = false,
            topLeft = arcTopLeft,
            size = arcSize,
            style = progressArcStroke,
        )
    }
}
