package app.compose.utils

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

/**
 * Listener di posizionamento che controlla la visibilità del componente rispetto all'altezza dello schermo.
 */
internal class ComponentVisibilityListener(
    private val screenHeight: Float,
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val visibleState: MutableState<Boolean>
) : (LayoutCoordinates) -> Unit {
    
    /**
     * Runs on every global layout pass, so it only reports when the visibility flips, not on each
     * scroll frame.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        // Window coordinates, so only the vertical overlap with the screen counts; horizontal
        // position is ignored.
        val pos = coordinates.positionInWindow()
        val height = coordinates.size.height

        // Verifica se il componente è nella vista (anche parzialmente)
        val isVisible = (pos.y + height > 0 && pos.y < screenHeight)

        // Se lo stato di visibilità è cambiato, notifica il callback
        if (isVisible != visibleState.value) {
            // The state is written before the callback so a re-entrant layout during the callback
            // sees the new value and does not fire twice.
            visibleState.value = isVisible
            onVisibilityChanged(isVisible)
        }
    }
}
