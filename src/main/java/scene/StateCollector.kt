/*
 * Handles each SceneAction from the view model's intent flow. LoadScene updates state through
 * SceneBackgroundUpdater, clears the paging fields and starts LoadPageUseCase with
 * SceneResultHandler. LoadNextPage continues only when state already holds a scene and neither
 * busy nor isLoading is set. It marks isLoading before calling loadScene, so a repeated intent is
 * ignored until loading is cleared.
 */
package scene

import androidx.lifecycle.viewModelScope
import app.async.UseCase
import app.browse.LoadPageUseCase
import com.orange.es.orangetv.presentation.view.feature.scene.model.SceneVO
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val viewModel: SceneViewModel) : FlowCollector<SceneAction> {
    override suspend fun emit(value: SceneAction) {
        when (value) {
            is SceneAction.LoadScene -> {
                viewModel.reduceState(
                    SceneBackgroundUpdater(
                        value.entryPoint,
                        value.filterByDay,
                        value.filterByChannel,
                        value.filterByDayName,
                        value.filterByChannelName
                    )
                )
                // The reset happens before the use case starts, so the new scene's first block
                // request begins at offset 0 and no earlier flag blocks paging.
                viewModel.offset = 0
                viewModel.busy = false
                viewModel.listeners = ArrayList()

                UseCase.executeDefault(
                    viewModel.getScene,
                    viewModel.viewModelScope,
                    LoadPageUseCase.Params(
                        entryPoint = value.entryPoint,
                        filterByChannel = value.filterByChannel,
                        filterByDay = value.filterByDay
                    ),
                    SceneResultHandler(viewModel, value.entryPoint, value.filterByDay, value.filterByChannel)
                )
            }
            is SceneAction.LoadNextPage -> {
                // channelApi holds value.filterByDay and goes to loadScene as its filterByDay
                // argument.
                val channelApi = value.filterByDay
                val scene: SceneVO? = viewModel.stateFlow.value.scene
                // No page is requested while state has no scene yet.
                if (scene != null && viewModel.busy.not() && viewModel.stateFlow.value.isLoading.not()) {
                    // isLoading is set before loadScene runs, so a following LoadNextPage fails
                    // this check.
                    viewModel.reduceState { copy(isLoading = true) }
                    viewModel.loadScene(scene, channelApi, value.filterByChannel)
                }
            }
        }
    }
}
