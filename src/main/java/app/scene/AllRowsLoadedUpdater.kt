/*
 * Returns a copy of the scene state with only the all-rows-loaded flag replaced.
 */
package app.scene

class AllRowsLoadedUpdater(
    val allRowsLoaded: Boolean
) : (SceneUiState) -> SceneUiState {
    override fun invoke(homeUiState: SceneUiState): SceneUiState {
        return homeUiState.copy(allRowsHasBeenLoaded = allRowsLoaded)
    }
}
