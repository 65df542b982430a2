package app.compose.utils

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity

/**
 * Osserva la visibilità di un componente rispetto alla vista corrente.
 * 
 * Questo modificatore rileva se un componente è visibile nella vista corrente e notifica
 * la visibilità attraverso una callback.
 *
 * @param onVisibilityChanged Callback invocata quando la visibilità del componente cambia
 * @return Modificatore che osserva la visibilità del componente
 */
fun Modifier.observeComponentVisibility(onVisibilityChanged: (isInView: Boolean) -> Unit): Modifier =
    composed {
        val density = LocalDensity.current
        // Pixels are converted to dp and back with the same density, so the result equals
        // heightPixels; the value is the full display height, system bars included.
        val screenHeight = density.run { Resources.getSystem().displayMetrics.heightPixels.toDp().toPx() }

        // Starts as visible, so a component first laid out on screen triggers no callback; only
        // one that starts off screen reports false.
        val isViewVisible = remember { mutableStateOf(true) }
        
        // A new listener is built when the callback instance changes, so a lambda recreated on
        // each recomposition rebuilds it each time; the visibility state is kept.
        val pos = remember(screenHeight, onVisibilityChanged) {
            ComponentVisibilityListener(
                screenHeight = screenHeight,
                onVisibilityChanged = onVisibilityChanged,
                visibleState = isViewVisible
            )
        }

        then(Modifier.onGloballyPositioned(pos))
    }
