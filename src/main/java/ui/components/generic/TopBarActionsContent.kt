package ui.components.generic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Fills the top bar's actions slot with nothing, so no actions appear.
 */
class TopBarActionsContent : (RowScope, Composer, Int) -> Unit {
    // The top app bar shows no actions.
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    }
}
