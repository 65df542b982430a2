/*
 * Draws the content, then lays a gradient over it for each side in the map, running from the
 * colour at that side to transparent further in. The gradient depth comes from edgeLengthInPx. A
 * Dp length is converted with the scope's density. A fraction is multiplied by the height for Top
 * and Bottom, or by the width for Start and End.
 */
package app.compose.utils

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class FadeEdgesDrawAction(
    private val edges: Map<EdgeSide, EdgeLength>,
    private val color: Color
) : (ContentDrawScope) -> Unit {

    override fun invoke(ctx: ContentDrawScope) {

        // The content is drawn first so the gradients land on top of it.
        ctx.drawContent()

        // An empty map leaves only the content, and map keys mean each side is painted at most
        // once.
        edges.forEach { (side, strength) ->
            when (side) {

                EdgeSide.Top -> {
                    val px = edgeLengthInPx(strength, ctx, ctx.size.height)
                    // The rectangle covers the whole area, but the clamped gradient stays
                    // transparent below px.
                    ctx.drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(color, Color.Transparent),
                            startY = 0f,
                            endY = px
                        )
                    )
                }

                EdgeSide.Bottom -> {
                    // For example, a height of 400 with a fraction of 0.25 gives px 100, so the
                    // fade runs from y 300 to 400.
                    val px = edgeLengthInPx(strength, ctx, ctx.size.height)
                    ctx.drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, color),
                            startY = ctx.size.height - px,
                            endY = ctx.size.height
                        )
                    )
                }

                // Fractions use the width here, while Top and Bottom measure against the height.
                EdgeSide.Start -> {
                    val px = edgeLengthInPx(strength, ctx, ctx.size.width)
                    ctx.drawRect(
                        brush = Brush.horizontalGradient(
                            colors = listOf(color, Color.Transparent),
                            startX = 0f,
                            endX = px
                        )
                    )
                }

                // End is always placed at the full width, and Start always at x 0, whatever the
                // layout direction.
                EdgeSide.End -> {
                    val px = edgeLengthInPx(strength, ctx, ctx.size.width)
                    ctx.drawRect(
                        brush = Brush.horizontalGradient(
                            colors = listOf(Color.Transparent, color),
                            startX = ctx.size.width - px,
                            endX = ctx.size.width
                        )
                    )
                }
            }
        }
    }
}
