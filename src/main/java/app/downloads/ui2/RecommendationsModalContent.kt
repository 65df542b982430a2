/*
 * Supplies the two single-line secondary buttons of the recommendations prompt, and both share one
 * modifier. Because it is a FlowRowScope extension, it can only be called from within a FlowRow.
 */
package app.downloads.ui2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.orange.es.wasabi.WasABI
import ui.components.generic.SecondaryButton

// Button row shown inside the recommendations modal's FlowRow
@Composable
fun FlowRowScope.RecommendationsModalButtons(
    modifier: Modifier,
    onNoThanks: () -> Unit,
    onActivate: () -> Unit
) {
    SecondaryButton(
        text = WasABI.getWordingString("common.no.thanks"),
        modifier = modifier,
        maxLines = 1,
        onClick = onNoThanks
    )
    // Activating first runs onNoThanks and then onActivate, so whatever declining does also
    // happens before activation.
    SecondaryButton(
        text = WasABI.getWordingString("recommendations.activate"),
        modifier = modifier,
        maxLines = 1,
        onClick = {
            onNoThanks()
            onActivate()
        }
    )
}
