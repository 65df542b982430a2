/*
 * State reducer that marks the scene as loading and writes its five constructor values into the
 * entry point and the four filter fields, leaving rows, scene and every other field unchanged.
 */
package scene

class SceneBackgroundUpdater(
    private val backgroundId: String,
    private val backgroundTitle: String?,
    private val backgroundImageUrl: String?,
    private val channelImageUrl: String?,
    private val channelTitle: String?
) : (SceneLandingUiState) -> SceneLandingUiState {
    override fun invoke(current: SceneLandingUiState): SceneLandingUiState {
        return current.copy(
            isLoading = true,
            entryPoint = backgroundId,
            filterByDay = backgroundTitle,
            filterByChannel = backgroundImageUrl,
            filterByDayName = channelImageUrl,
            filterByChannelName = channelTitle
        )
    }
}
