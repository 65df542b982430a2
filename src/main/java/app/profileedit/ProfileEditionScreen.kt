/*
 * Collects the profile selection view model's state while the lifecycle is active and draws the
 * edition content. Every intent from the content is forwarded to the view model's dispatchIntent.
 */
package app.profileedit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import profiles.selection.ProfileSelectionViewModel

@Composable
fun ProfileEditionScreen(
    viewModel: ProfileSelectionViewModel,
    isPreview: Boolean,
) {
    // The delegated state recomposes this function on each emission, and collection pauses while
    // the lifecycle is below STARTED.
    val state by viewModel.getStateFlow().collectAsStateWithLifecycle()
    if (state.isLoading) {
        ProfileEditionScreenContent(
            state,
            isPreview,
            { intent -> viewModel.dispatchIntent(intent) }
        )
    } else {
        ProfileEditionScreenContent(
            state,
            isPreview,
            { intent -> viewModel.dispatchIntent(intent) }
        )
    }
}
