/*
 * Holds the state of a watching list screen with separate film and episode lists.
 * loadWatchingLists raises both loading flags and fires two watching-list requests for VOD
 * content, one for movies and one for series, each answered by its own callback that receives this
 * view model. Derived LiveData turn each list into action events and an emptiness flag, so
 * observers of those follow whatever list is set.
 */
package com.orange.es.orangetv.presentation.view.feature.watching.viewmodel

import android.support.v4.media.session.j_2
import androidx.concurrent.futures.a_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import actions.Action
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import watchinglist.FilmEventMapper
import watchinglist.MoviesWatchingCallback
import watchinglist.SeriesWatchingCallback
import events.Event
import contenttypes.ContentType
import contenttypes.DeepLinkType
import launcher.launch
import usecases.DeleteWatchingContentUseCase
import usecases.GetContentInfoToPlayUseCase
import usecases.GetWatchingListUseCase
import toolbar.ToolbarInfo

class WatchingListViewModel(private val getWatchingList: GetWatchingListUseCase,
                            private val deleteWatchingContentUseCase: DeleteWatchingContentUseCase,
                            private val getContentInfoToPlayUseCase: GetContentInfoToPlayUseCase) : BaseViewModel() {

    private val filmWatchingListLazy = lazy(FilmWatchingListLiveDataFactory)
    val filmWatchingList by filmWatchingListLazy

    /**
     * Reading value here creates the film list during construction, so the lazy holder defers
     * nothing and the mapped LiveData always has a source.
     */
    val filmWatchingEvents: LiveData<Event<List<Action>?>> = Transformations.map(filmWatchingListLazy.value, FilmEventMapper())

    private val episodeWatchingListLazy = lazy(EpisodeWatchingListLiveDataFactory)
    val episodeWatchingList by episodeWatchingListLazy

    /**
     * The episode list feeds its own mapper, so film and episode events are emitted independently.
     */
    val episodeWatchingEvents: LiveData<Event<List<Action>?>> = Transformations.map(episodeWatchingListLazy.value, j_2())

    val isFilmWatchingListEmpty: LiveData<Boolean?> = Transformations.map(filmWatchingListLazy.value, a_2())

    /**
     * Yields true only when the posted episode list has no elements.
     */
    val isEpisodeWatchingListEmpty: LiveData<Boolean?> = Transformations.map(episodeWatchingListLazy.value, { (it as List<*>).isEmpty() })

    private val filmLoadingLazy = lazy(FilmLoadingLiveDataFactory)
    /**
     * The loading flags, snackbar and refresh events are likewise created at construction by
     * reading value at once.
     */
    val filmLoading = filmLoadingLazy.value

    val snackbarLazy = lazy(SnackbarLiveDataFactory)
    val snackbar = snackbarLazy.value

    private val episodeLoadingLazy = lazy(EpisodeLoadingLiveDataFactory)
    val episodeLoading = episodeLoadingLazy.value

    val refreshEventsLazy = lazy(RefreshEventsLiveDataFactory)
    val refreshEvents = refreshEventsLazy.value

    /**
     * Both loading flags are set before either request starts; the callbacks receive this view
     * model, from which they can reach the flags.
     */
    fun loadWatchingLists() {

        filmLoading.value = true
        episodeLoading.value = true
        val contentType = ContentType.VOD

        launch(getWatchingList,
                viewModelScope,
                request = GetWatchingListUseCase.Request(listOf(contentType), DeepLinkType.MOVIES),
                callback = MoviesWatchingCallback(this))

        // Same use case and content type as the movie request; only the deep-link type and
        // callback differ, so the two requests proceed independently.
        launch(getWatchingList,
                viewModelScope,
                request = GetWatchingListUseCase.Request(listOf(contentType), DeepLinkType.SERIES),
                callback = SeriesWatchingCallback(this))
    }

    /**
     * The toolbar title comes from the wording string under modalCategory.watching.
     */
    override fun setToolbarInfo() {
        toolbarData.value = ToolbarInfo(
                title = WasABI.getWordingString("modalCategory.watching"))
    }
}
