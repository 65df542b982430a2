/*
 * Turns the Dp stroke width and corner radius into pixels inside the cache step and registers an
 * ElasticBorderDraw built from them, the colour and the pulse state as the layer drawn behind the
 * content.
 */
package app.compose.utils

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Funzione per gestire l'evento cacheDraw all'interno di un modificatore Compose.
 */
internal class ElasticBorderCacheDraw(
    private val density: Density,
    private val strokeWidth: Dp,
    private val cornerRadius: Dp,
    private val color: Color,
    private val pulse: State<Float>
) : (CacheDrawScope) -> DrawResult {

    override fun invoke(cacheDrawContext: CacheDrawScope): DrawResult {
        val w = density.run { strokeWidth.toPx() }
        val r = density.run { cornerRadius.toPx() }
        // The pulse is passed as a State, and its value is read only inside the draw lambda, so
        // pulse changes redraw without redoing these pixel conversions.
        return cacheDrawContext.onDrawBehind(
            ElasticBorderDraw(
                strokeWidth = w,
                color = color,
                cornerRadius = r,
                pulse = pulse,
            )
        )
    }

}
