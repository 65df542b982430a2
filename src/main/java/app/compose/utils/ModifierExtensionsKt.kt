package app.compose.utils

import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

/**
 * Applica un effetto sfumato ai bordi specificati del contenuto.
 *
 * @param edges mappa dei lati con la relativa lunghezza della sfumatura
 * @param color colore di base per la sfumatura
 * @return modificatore con l'effetto di sfumatura applicato
 */
fun Modifier.fadeEdges(
    edges: Map<EdgeSide, EdgeLength>,
    color: Color
): Modifier = drawWithContent(FadeEdgesDrawAction(edges, color))

// Variante semplice → usa nero semitrasparente
fun Modifier.fadeEdgesWithDefaultColor(
    edges: Map<EdgeSide, EdgeLength>
): Modifier = fadeEdges(edges, Color.Black.copy(alpha = .5f))

// --------------------
// Utilities interne
// --------------------

internal fun edgeLengthInPx(
    edge: EdgeLength,
    ctx: ContentDrawScope,
    fallbackSize: Float
): Float = when (edge) {
    is EdgeLength.EdgeLengthDp -> ctx.run { edge.dp.toPx() }
    is EdgeLength.EdgeLengthFraction -> fallbackSize * edge.fraction
}

/**
 * Applica la sfocatura (blur) solo se la versione del sistema operativo è Android 12 (API 31) o superiore.
 *
 * @param radius raggio della sfocatura
 * @return modificatore con l'effetto di sfocatura applicato (solo su Android 12+)
 */
fun Modifier.safeBlur(radius: Dp): Modifier =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Usa il blur solo su Android 12 (API 31) o superiore
        this.blur(radius)
    } else {
        // Alternativa: effetto fade semplice
        this.graphicsLayer(alpha = 0.7f)
    }
