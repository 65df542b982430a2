/*
 * Draw callback that fills the entire DrawScope area with one fixed color, usable as a (DrawScope)
 * -> Unit lambda.
 */
package ui.components.generic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ColorRectCanvas(
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawRect(color = color)
        }
    }
}
