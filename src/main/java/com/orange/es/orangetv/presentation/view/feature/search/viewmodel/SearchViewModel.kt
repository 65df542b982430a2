/*
 * Drives the search screen: it requests the search filters once at construction, loads a filter
 * page by id, and runs text queries, publishing the outcomes through LiveData the screen observes.
 * Query rows go to results and service errors go to the inherited errorData. An unfiltered query
 * of three or more characters that returns no rows triggers a one-time recommendations request
 * instead.
 */
package com.orange.es.orangetv.presentation.view.feature.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import listing.ResultItem
import mapper.toItem
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import analytics.Analytics
import errorstate.ChannelErrorState
import searchhandler.SearchFiltersCallback
import searchhandler.SearchRecommendationsHandler
import executor.execute
import launcher.launch
import launcher.launchOnce
import usecase.GetSearchFiltersUseCase
import usecase.GetSearchRecommendationsUseCase
import usecase.SearchCastUseCase
import usecase.SearchContentUseCase
import usecase.SearchFilterContentUseCase
import usecase.SearchProgramsUseCase
import analytics3.EventType

class SearchViewModel constructor(
        private val searchCast: SearchCastUseCase,
        private val searchContent: SearchContentUseCase,
        getSearchFilters: GetSearchFiltersUseCase,
        private val searchFilterContent: SearchFilterContentUseCase,
        private val getSearchRecommendations: GetSearchRecommendationsUseCase,
        private val searchPrograms: SearchProgramsUseCase
) : BaseViewModel() {

    /**
     * Each lazy holder is read through .value at once by the public property below, so the
     * LiveData exists from construction and holder and property share one instance.
     */
    private val resultsHolder = lazy { MutableLiveData<List<ResultItem<NavigationContentVO>>>() }
    val results: MutableLiveData<List<ResultItem<NavigationContentVO>>> = resultsHolder.value
    private val recentHolder = lazy { MutableLiveData<List<String>>() }
    val recentQueries: MutableLiveData<List<String>> = recentHolder.value
    private val filterHolder = lazy { MutableLiveData<Boolean>() }
    val filterLoading: MutableLiveData<Boolean> = filterHolder.value
    private val loadingHolder = lazy { MutableLiveData<Boolean>() }
    val loading: MutableLiveData<Boolean> = loadingHolder.value
    private val emptyHolder = lazy { MutableLiveData<Boolean>() }
    val empty: MutableLiveData<Boolean> = emptyHolder.value

    var searchStarted = false


    init {
        // Filters are requested with id 0 as soon as the view model exists, and
        // SearchFiltersCallback gets this instance to report back to.
        getSearchFilters.execute(viewModelScope, GetSearchFiltersUseCase.Request(0), SearchFiltersCallback(this))
    }

    fun loadSearchPage(id: Long) {
        // Loading is raised before the request and cleared only in the success callback, right
        // before the mapped rows replace results.
        loadingHolder.value.value = true
        searchFilterContent.launch(
                viewModelScope,
                request = SearchFilterContentUseCase.Request(id),
                onSuccess = { result ->
                    loadingHolder.value.value = false
                    results.value = result.rows.map {
                        it.toItem()
                    }
                }
        )
    }

    fun searchQuery(query: String, filtered: Boolean) {
        searchContent.launch(
                scope = viewModelScope,
                request = SearchContentUseCase.Request(
                    Analytics,
                    query,
                    filtered
                ),
                onSuccess = { wasABIResponse ->
                    if (wasABIResponse.hasError) {
                        // An error response leaves results untouched and only sets a
                        // ChannelErrorState on errorData.
                        errorData.value = ChannelErrorState()
                    } else {
                        val model = wasABIResponse.model
                        // Rows are published even when empty if the query is short or filtered.
                        // For example, "ab" with no matches clears results to an empty list, while
                        // an unfiltered "abc" with no matches goes to recommendations.
                        if (model.rows.isNotEmpty() || query.length < 3 || filtered) {
                            filterHolder.value.value = false
                            results.value = model.rows.map {
                                it.toItem()
                            }
                        } else {
                            // No results for a long unfiltered query: show recommendations instead
                            getSearchRecommendations.launchOnce(
                                    scope = viewModelScope,
                                    onSuccess = SearchRecommendationsHandler(this)
                            )
                        }
                    }
                }
        )
    }

    companion object {
        @JvmStatic
        fun trackSearchKeyword(query: String) {
            WasABI.eventsHandler.trackEvent(EventType.SEARCH_TEXT, mutableMapOf(
                YouboraFireEvent.SEARCH_KEYWORD.value to query
            ))
        }
    }
}
