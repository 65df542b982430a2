/*
 * Graphics-layer block that sets X and Y scale to one factor, leaving the layer untouched at 1.
 */
package ui.components.generic

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsScaleBlock(
    private val scale: Float,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(layer: GraphicsLayerScope) {
        if (scale != 1f) {
            layer.scaleX = scale
            layer.scaleY = scale
        }
    }
}
