/*
 * Runs a scene screen as an MVI view model. After base initialization, every intent goes to
 * StateCollector. StateCollector resets the paging fields and starts the first page load. loadMore
 * turns scroll requests into LoadNextPage intents. loadScene requests the next block of rows from
 * the current offset and hands the result to SceneRowsResultHandler. offset, listeners and busy
 * are mutable state shared with StateCollector, which resets all three on each LoadScene.
 * dispatchTitle fills placeholders in row titles with the chosen date and channel.
 */
package scene

import androidx.lifecycle.viewModelScope
import analytics3.AnalyticsTracker
import app.async.UseCase
import app.browse.LoadPageUseCase
import app.browse.WamBrowsingBlockUseCase
import app.configuration.AppConfigurationUseCase
import app.channels.fillPlaceholders
import app.content.model.Section
import app.ui.base.ComposeStableHolder
import app.ui.base.MviViewModel
import com.orange.es.orangetv.presentation.view.feature.scene.model.SceneVO
import kotlinx.coroutines.launch
import tcs.usecases.GetTcsForProfileUseCase

class SceneViewModel(
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    val getScene: LoadPageUseCase,
    val browsingUseCase: WamBrowsingBlockUseCase,
    val eventsHandler: AnalyticsTracker
) : MviViewModel<SceneLandingUiState, SceneAction, SceneEvent>(getTCSUseCase, getAppConfigurationUseCase) {
    /**
     * Passed as `from` in each browsing request; StateCollector sets it back to 0 on LoadScene.
     */
    var offset: Int = 0
    var listeners: List<Section> = ArrayList()

    override val initialState: SceneLandingUiState
        get() = SceneLandingUiState()

    init {
        viewModelScope.launch {
            awaitInitialization()
            // Intent collection starts only after awaitInitialization returns, so no action is
            // handled before the base setup completes.
            viewModelScope.launch { intents.collect(StateCollector(this@SceneViewModel)) }
        }
    }

    /**
     * StateCollector checks this flag together with isLoading before it handles LoadNextPage, and
     * resets it to false on LoadScene.
     */
    var busy = false

    fun loadScene(vo: SceneVO, filterByDay: String?, filterByChannel: String?) {
        // Landing scenes request a smaller page than regular scenes
        val limit = if (vo.sceneType == SceneVO.SceneType.LANDING) 6 else 30
        // For a LANDING scene at offset 0, this requests `from` 0 with `count` 6; other scenes
        // request 30. The handler receives the same limit and filters.
        UseCase.executeDefault(browsingUseCase, viewModelScope, WamBrowsingBlockUseCase.Params(entryPoint = vo.id, order = vo.order, orderBy = vo.orderBy, from = offset, count = limit, filterByChannel = filterByChannel, filterByDay = filterByDay), SceneRowsResultHandler(this, vo, limit, filterByDay, filterByChannel))
    }

    /**
     * Asks for the next page with the state's filters, unless everything is loaded or a load runs.
     */
    fun loadMore(state: SceneLandingUiState) {
        // This guard avoids queuing requests while one is pending, and StateCollector checks the
        // state again when the intent arrives.
        if (!state.allContentHasBeenLoaded && !state.isLoading) dispatchIntent(SceneAction.LoadNextPage(state.filterByDay, state.filterByChannel))
    }

    companion object {
        fun dispatchTitle(date: String?, channel: String?, rows: List<Section>) {
            // A null title becomes an empty string before fillPlaceholders, so every row is passed
            // to select.
            rows.forEach { row -> row.select((row.title ?: "").fillPlaceholders(date, channel)) }
        }
    }
}
