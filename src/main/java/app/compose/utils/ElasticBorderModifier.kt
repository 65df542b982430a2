package app.compose.utils

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Mostra un bordo con effetto elastico intorno all'elemento dell'interfaccia utente.
 * Utilizza un'animazione a rimbalzo per un effetto visivo dinamico.
 *
 * @param active Indica se il bordo è attivo o meno
 * @param strokeWidth Larghezza del bordo
 * @param cornerRadius Angoli arrotondati del rettangolo
 * @param color Colore del bordo
 * @return Modificatore che aggiunge l'effetto bordo elastico
 */
fun Modifier.simpleElasticBorder(
    active: Boolean,
    strokeWidth: Dp,
    cornerRadius: Dp,
    color: Color
): Modifier = composed {
    val density = LocalDensity.current
    // Damping 0.5 makes the value overshoot 1 and bounce before settling; the high stiffness keeps
    // the bounce short.
    val pulse = animateFloatAsState(
        targetValue = if (active) 1f else 0f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 10000f)
    )
    // Remembering the draw object keeps the same lambda across recompositions so the cache is not
    // rebuilt while only the pulse changes.
    drawWithCache(
        remember(density, strokeWidth, cornerRadius, pulse, color) {
            ElasticBorderCacheDraw(density, strokeWidth, cornerRadius, color, pulse)
        }
    )
}
