package ui.components.generic

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Canvas draw block that renders a 1 dp horizontal line along the top edge.
 *
 * The color is always supplied by the caller.
 */

class DividerDrawer(private val color: Color) : (DrawScope) -> Unit {
    /**
     * Draws at y = 0 from x = 0 to the full width; the stroke is centred on the edge, so half of
     * its 1 dp falls above the bounds.
     */
    override fun invoke(scope: DrawScope) {
        with(scope) {
            drawLine(
                color = color,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = 1.dp.toPx()
            )
        }
    }
}
