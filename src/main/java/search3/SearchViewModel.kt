package search3

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics3.EventType
import app.channels.AppDcsParams
import app.channels.ContentType
import app.playback.SearchContentsUseCase
import app.playback.SearchExplorer
import app.playback.SearchProgramsUseCase
import app.playback.SearchResultsUseCase
import app.search.mapper.mapSearchRow
import app.ui.base.BaseViewModel
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import com.orange.es.wasabi.getSuggestions
import com.orange.es.wasabi.model.WAMProgramBroadcast
import com.orange.es.wasabi.model.WAMSearchRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationRowVO

/**
 * The search screen: searches contents as the query changes (only downloadable ones while the
 * recordings-only switch is on), the titles of a cast member, the broadcasts of a programme and
 * the contents of a filter. Every search replaces the rows shown.
 */
class SearchViewModel(
    private val searchContentsUseCase: SearchContentsUseCase,
    private val searchExplorer: SearchExplorer,
    private val searchProgramsUseCase: SearchProgramsUseCase,
    private val searchResultsUseCase: SearchResultsUseCase,
) : BaseViewModel() {

    val contentLiveData = MutableLiveData<List<NavigationRowVO<NavigationContentVO>>>()
    val queryFlow = MutableLiveData<String>()
    val suggestions = MutableLiveData<List<NavigationContentVO>>()
    val loading = MutableLiveData<Boolean>()

    private var recordingsOnly = false
    private var searchJob: Job? = null
    private var suggestionsJob: Job? = null

    init {
        loggedIn.value = isUserLogged2()
    }

    /**
     * A blank query clears the rows; otherwise the previous search still running is dropped. When
     * a query finds nothing, the titles suggested for it are offered instead.
     */
    fun onSearchQueryChanged(query: String) {
        queryFlow.value = query
        searchJob?.cancel()
        suggestionsJob?.cancel()
        if (query.isBlank()) {
            loading.value = false
            contentLiveData.value = emptyList()
            suggestions.value = emptyList()
            return
        }
        loading.value = true
        searchJob = searchContentsUseCase.execute(
            viewModelScope,
            SearchContentsUseCase.Params(query, AppDcsParams.INSTANCE, recordingsOnly)
        ) { response ->
            val rows = if (response.hasError) emptyList() else response.model.rows.map { it.mapSearchRow() }
            showRows(rows)
            if (rows.isEmpty()) loadSuggestions(query) else suggestions.value = emptyList()
        }
    }

    /** Switching reruns the current query under the new setting. */
    fun enableRecordingsOnly(enabled: Boolean) {
        recordingsOnly = enabled
        queryFlow.value?.let { onSearchQueryChanged(it) }
    }

    /** The titles the cast member appears in, one row of movies and one of series. */
    fun searchCast(castId: String) {
        searchJob?.cancel()
        loading.value = true
        searchJob = searchExplorer.execute(viewModelScope, castId) { response ->
            showRows(if (response.hasError) emptyList() else response.model.rows.map { it.mapSearchRow() })
        }
    }

    /**
     * The broadcasts of a programme whose series or title matches a word of the tag: one row per
     * episode.
     */
    fun searchPrograms(title: String, tag: String) {
        searchJob?.cancel()
        loading.value = true
        searchJob = searchProgramsUseCase.execute(
            viewModelScope,
            SearchProgramsUseCase.SearchParams(title, AppDcsParams.INSTANCE, tag)
        ) { result ->
            @Suppress("UNCHECKED_CAST")
            val episodes = result as List<WAMProgramBroadcast>
            showRows(episodes.filter { it.broadcast.isNotEmpty() }.map {
                WAMSearchRow(it.name, Color.WHITE, "", false, it.broadcast).mapSearchRow()
            })
        }
    }

    /** The contents of the search filter with this id. */
    fun applyFilter(id: Long) {
        searchJob?.cancel()
        loading.value = true
        searchJob = searchResultsUseCase.execute(viewModelScope, SearchResultsUseCase.Params(id)) { result ->
            showRows(result.rows.map { it.mapSearchRow() })
        }
    }

    fun trackSearchText(text: String) {
        WasABI.eventsHandler.trackEvent(
            EventType.SEARCH_TEXT,
            mutableMapOf(YouboraFireEvent.SEARCH_KEYWORD.value to text)
        )
    }

    private fun showRows(rows: List<NavigationRowVO<NavigationContentVO>>) {
        loading.value = false
        contentLiveData.value = rows
    }

    private fun loadSuggestions(query: String) {
        suggestionsJob = viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { WasABI.getSuggestions(query) }
            suggestions.value = if (response.hasError) emptyList() else response.model.suggestions.map {
                NavigationContentVO(
                    entryPoint = it.name,
                    title = it.name,
                    imageUrl = it.image,
                    aspectRatio = 0f,
                    color = Color.WHITE,
                    deepLinkType = ContentType.SEARCH,
                    securityGroups = null,
                    showCurrency = false
                )
            }
        }
    }
}
