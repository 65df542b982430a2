package recommendations.state

import androidx.compose.runtime.Immutable
import app.ui.base.ComposeStableHolder

/**
 * UI state of the recommendations screen: loading flag and error message.
 */
@Immutable
data class RecommendationsUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null
) : ComposeStableHolder(0)
