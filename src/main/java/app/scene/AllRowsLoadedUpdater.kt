package app.scene

class SceneAllRowsLoadedUpdater(
    val allRowsLoaded: Boolean
) : Function1<Any?, Any?> {
    /**
     * Replaces only allRowsHasBeenLoaded, leaving every other field as it was.
     */
    override fun invoke(input: Any?): Any? {
        val homeUiState = input as SceneUiState
        return homeUiState.copy(allRowsHasBeenLoaded = allRowsLoaded)
    }
}
