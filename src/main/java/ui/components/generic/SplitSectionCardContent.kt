package ui.components.generic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Generic two-zone card content: top strip + body.
 *
 * Layout:
 * ```
 * ┌──────────────────────────────────────┐
 * │  topSlot  (fixed [height] height)    │ ← strip background drawn by caller
 * ├──────────────────────────────────────┤
 * │  bottomSlot  (fills remaining)       │ ← card background drawn by caller
 * └──────────────────────────────────────┘
 * ```
 *
 * The content is a pure layout shell — it declares no background and no
 * click handling. The caller controls both through [topSlot] and [bottomSlot].
 *
 * @param height       height of the top strip.
 * @param topSlot      composable rendered inside the fixed-height top strip;
 *                     caller controls background, padding, and content.
 * @param bottomSlot   composable rendered in the padded fill area below the top strip;
 *                     caller controls clickability, background, and content.
 */

class SplitSectionCardContent(
    private val height: Dp,
    private val topSlot: @androidx.compose.runtime.Composable BoxScope.() -> Unit,
    private val bottomSlot: @androidx.compose.runtime.Composable BoxScope.() -> Unit
) : @androidx.compose.runtime.Composable (ColumnScope) -> Unit {
    /**
     * The ColumnScope receiver is not used; a new full-size Column is created inside it.
     */
    @androidx.compose.runtime.Composable override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
            // The top strip always takes exactly height, regardless of what topSlot draws; content
            // larger than that is not given more room.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
            ) { topSlot() }

            // The body fills whatever space remains under the strip, inset by 8 dp horizontally
            // and 4 dp vertically; the caller's background therefore starts inside this inset.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) { bottomSlot() }
        }
    }
}
