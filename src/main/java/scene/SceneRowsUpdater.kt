/*
 * Reducer that ends loading, installs the collected rows, keeps the old background title when the
 * page has none, and reports the view model's busy flag as allContentHasBeenLoaded.
 */
package scene

import app.content.model.Section

class SceneRowsUpdater(
    private val title: String?,
    private val viewModel: SceneViewModel,
    private val rows: ArrayList<Section>
) : (SceneLandingUiState) -> SceneLandingUiState {
    override fun invoke(current: SceneLandingUiState): SceneLandingUiState {
        return current.copy(
            isLoading = false,
            backgroundTitle = title ?: current.backgroundTitle,
            rows = rows,
            allContentHasBeenLoaded = viewModel.busy,
        )
    }
}
