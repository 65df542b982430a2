package app.recommendations

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import recommendations.state.ConsentEvent
import recommendations.state.RecommendationsUiState
import ui.screen.GenericScreenScope

internal object RecommendationsScreenSlot {
    /**
     * Returns the slot lambda that the generic screen calls with its state, the expanded flag and
     * the insets.
     */
    operator fun invoke(
        onIntent: (ConsentEvent) -> Unit
    ): @Composable GenericScreenScope.(RecommendationsUiState, Boolean, PaddingValues) -> Unit =
        { uiState, isExpanded, paddingValues ->
            // Intent handler is re-created only when the screen scope or the callback changes
            val sendIntent = remember(this, onIntent) { { intent: ConsentEvent -> onIntent(intent) } }
            RecommendationsScreenContent(
                uiState = uiState,
                isExpanded = isExpanded,
                paddingValues = paddingValues,
                sendIntent = sendIntent
            )
        }
}
