/*
 * Turns the result of fetching a scene's browsing description into screen state. On success it
 * builds a SceneVO from either a grid or a row description and stores it with the
 * platform-resolved background image. It then sends SceneLoaded and asks the view model to load
 * the scene's rows. On failure it stops loading and shows an error.
 */
package scene

import com.orange.es.orangetv.presentation.view.feature.scene.model.SceneVO
import com.orange.es.wasabi.WasABI
import app.browsing.BrowsingContent
import app.browsing.WamBrowsingGrid
import app.browsing.WamBrowsingRow
import app.result2.Result2
import app.vo.ErrorVO

class SceneResultHandler(
    private val viewModel: SceneViewModel,
    private val sceneId: String,
    private val entryPoint: String?,
    private val channelId: String?
) : (Result2<BrowsingContent>) -> Unit {

    override fun invoke(result: Result2<BrowsingContent>) {
        when (result) {
            is Result2.Success -> {
                val bc = result.value
                viewModel.eventsHandler.trackScreenLoad(sceneId)
                // Row-based landings are capped at 6 rows per request and everything else at 30;
                // this value later replaces the size reported by the server.
                val maxRows =
                    if (bc is WamBrowsingRow) 6 else 30

                // A successful but null value skips everything below, so isLoading stays as it
                // was, although the screen load has already been tracked.
                bc?.let {
                    // Only grid and row descriptions are accepted; any other type, or a grid view
                    // other than horizontal or vertical, throws IllegalArgumentException out of
                    // this handler.
                    val s = when (it) {
                        is WamBrowsingGrid -> SceneVO(
                            id = sceneId,
                            order = null, orderBy = null,
                            orientation = when (it.view) {
                                "horizontal" -> SceneVO.Orientation.HORIZONTAL
                                "vertical" -> SceneVO.Orientation.VERTICAL
                                else -> throw IllegalArgumentException()
                            },
                            sceneType = SceneVO.SceneType.GRID,
                            backgroundImageUrl = it.image,
                            rowSize = it.numElements,
                            channelImageUrl = it.icon,
                            title = it.title
                        )
                        is WamBrowsingRow -> SceneVO(
                            id = sceneId,
                            order = null, orderBy = null,
                            orientation = SceneVO.Orientation.VERTICAL,
                            sceneType = SceneVO.SceneType.LANDING,
                            backgroundImageUrl = it.image,
                            rowSize = it.numRows,
                            channelImageUrl = it.icon,
                            title = it.title
                        )
                        else -> throw IllegalArgumentException()
                    }.let { s ->
                        SceneVO(
                            id = s.id,
                            order = s.order, orderBy = s.orderBy,
                            orientation = s.orientation,
                            sceneType = s.sceneType,
                            backgroundImageUrl = s.backgroundImageUrl,
                            channelImageUrl = s.channelImageUrl,
                            title = s.title,
                            rowSize = maxRows
                        )
                    }

                    // The scene id becomes the entry point, and the scene's title and image fill
                    // the background fields.
                    viewModel.reduceState {
                        copy(
                            scene = s, entryPoint = sceneId, backgroundTitle = s.title,
                            backgroundImageUrl = s.backgroundImageUrl?.let { WasABI.getPlatformImageUrl(it) }
                        )
                    }

                    viewModel.sendEvent(SceneEvent.SceneLoaded(sceneId))

                    // Passes the rebuilt scene, whose rowSize is the cap above, together with this
                    // handler's entryPoint and channelId.
                    viewModel.loadScene(
                        s,
                        entryPoint,
                        channelId
                    )
                }
            }

            is Result2.Failure -> {
                // Failure clears the loading flag and publishes an ErrorVO through contentSource;
                // the scene already in state is kept.
                viewModel.reduceState { (this as SceneLandingUiState).copy(isLoading = false) }
                viewModel.contentSource.value = ErrorVO()
            }
        }
    }
}
