package search3

import androidx.lifecycle.viewModelScope
import app.playback.SearchExplorer
import app.search.mapper.mapSearchRow
import app.ui.base.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import state.BackEventHandlers
import state.ComposableContentModel

/**
 * The cast screen: loads the titles a cast member appears in (one row per kind) and hands the
 * close and item clicks on to its host as events.
 */
class StartupViewModel(private val searchExplorer: SearchExplorer) : BaseViewModel() {

    private val state = MutableStateFlow(ComposableContentModel())
    val uiState: StateFlow<ComposableContentModel> = state.asStateFlow()

    private val eventChannel = Channel<BackEventHandlers>(Channel.BUFFERED)

    /** Close and ItemClick, each delivered once to the host that collects them. */
    val events = eventChannel.receiveAsFlow()

    fun dispatchIntent(intent: BackEventHandlers) {
        when (intent) {
            is BackEventHandlers.LoadCast -> loadCast(intent.castId)
            else -> eventChannel.trySend(intent)
        }
    }

    /**
     * A failed search leaves no rows; the screen then shows only its title and close button.
     */
    private fun loadCast(castId: String) {
        state.update { it.copy(isLoading = true) }
        searchExplorer.execute(viewModelScope, castId) { response ->
            val rows = if (response.hasError) emptyList() else response.model.rows.map { it.mapSearchRow() }
            state.update { it.copy(isLoading = false, rows = rows) }
        }
    }
}
