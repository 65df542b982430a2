package app.recommendations

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import recommendations.state.ConsentEvent
import recommendations.state.RecommendationsUiState
import app.consent.ConsentViewModel

internal object RecommendationsScreenSlot {
    /**
     * Returns the slot lambda that the generic screen calls with its state, the expanded flag and
     * the insets.
     */
    operator fun invoke(
        onIntent: (ConsentEvent) -> Unit
    ): @Composable ConsentViewModel.(RecommendationsUiState, Boolean, PaddingValues) -> Unit =
        { uiState, isExpanded, paddingValues ->
            // Intent handler is re-created only when the view model or the callback changes; the
            // choice goes to the view model, whose navigation event reaches onIntent through the screen.
            val sendIntent = remember(this, onIntent) { { intent: ConsentEvent -> dispatchIntent(intent) } }
            RecommendationsScreenContent(
                uiState = uiState,
                isExpanded = isExpanded,
                paddingValues = paddingValues,
                sendIntent = sendIntent
            )
        }
}
