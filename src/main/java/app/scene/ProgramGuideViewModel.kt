/*
 * Holds the program guide's state: the collected sections, a list of recent channels, the chosen
 * day and channel, and paging counters. search either publishes what programItems already holds,
 * once paging has reached lastPage, or requests page currentPage from getHome through
 * executeDefault with a SceneLoadHandler. LoadPagesJob and SelectActionJob change programItems
 * while holding updateLock. Rows this class writes to state pass through updateItemTitles, which
 * rebuilds filter rows via markSelectedActions and fills title placeholders from the chosen day
 * and channel.
 */
package app.scene

import androidx.lifecycle.viewModelScope
import app.async.executeDefault
import app.browse.HomeContentLoader
import app.configuration.AppConfigurationUseCase
import app.content.details.GetMovieInfoUseCase
import app.content.details.SeriesLoader
import app.content.model.FilterItem
import app.content.model.FilterRow
import app.content.model.NavigationRowVO
import app.content.model.Section
import app.elements.GetRecordingByProgramIdUseCase
import app.channels.fillPlaceholders
import app.model.ToolbarSettings
import app.notifications2.DeleteNotification
import app.notifications2.InsertNotification
import app.playback.AddToWishListAction
import app.playback.ChannelDataFetcher
import app.playback.GetExtendedProgramUseCase
import app.playback.GetOrderVideoUseCase
import app.playback.HouseholdFetcher
import app.playback.PlaybackStatusProvider
import app.playback.RecordingDeletionUseCase
import app.playback.WishListUpdater
import app.recording2.RecordingOrder
import app.ui.base.MviViewModel
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import navigation2.Destination
import navigation2.NavAction
import tcs.usecases.GetTcsForProfileUseCase

class ProgramGuideViewModel(
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    val getHome: HomeContentLoader,
    val addToWishListUseCase: WishListUpdater,
    val removeFromWishListUseCase: AddToWishListAction,
    val getChannelDataUseCase: ChannelDataFetcher,
    val insertNotifyProgramUseCase: InsertNotification,
    val deleteAlertUseCase: DeleteNotification,
    val orderRecordingUseCase: RecordingOrder,
    val deleteRecordingUseCase: RecordingDeletionUseCase,
    val getLocalRecordingByIdUseCase: GetRecordingByProgramIdUseCase,
    getVpsInfo: PlaybackStatusProvider,
    val getPrepaidBalance: HouseholdFetcher,
    orderVideo: GetOrderVideoUseCase,
    val getSeriesEpisodesPerSeasonUseCase: SeriesLoader,
    val getMovieInfo: GetMovieInfoUseCase,
    val getExtendedProgramUseCase: GetExtendedProgramUseCase
) : MviViewModel<SceneUiState, ProgramAction, ProgramEvent>(getTCSUseCase, getAppConfigurationUseCase) {

    var searchQuery: String = ""
    /**
     * Its parts go in order to markSelectedActions as selectedDate, selectedStartTime and
     * selectedEndTime; the second part also fills title placeholders.
     */
    var defaultDay : Triple<String,String,String>? = null
    /**
     * The first part is the selectedChannelId for day rows, and LoadPagesJob passes it to search
     * as channelId; the second part fills title placeholders.
     */
    var defaultChannel : Pair<String, String>? = null
    var selectedAction : String? = null
    var selectedTitle: String? = null
    /**
     * search treats paging as done once lastPage <= currentPage; with lastPage at Int.MAX_VALUE
     * that holds only after lastPage is lowered.
     */
    var currentPage = 0
    var lastPage = Int.MAX_VALUE

    /**
     * Serialises access to programItems across the load, select and publish coroutines; Mutex is
     * not reentrant, so a holder must launch, not call inline, any block that takes it again.
     */
    val updateLock = Mutex()
    val programItems : ArrayList<Section> = arrayListOf()
    /**
     * markSelectedActions inserts requested channels at index 0; entries persist between calls, so
     * later channel rows keep showing them.
     */
    val recentItems : ArrayList<FilterItem.Channel2> = arrayListOf()


    init {
        // Event collection starts only after awaitInitialization returns, and it runs in its own
        // coroutine so this one can finish.
        viewModelScope.launch {
            awaitInitialization()
            val eventJob = EventCollectTask( this@ProgramGuideViewModel)
            viewModelScope.launch(block = eventJob::collectEvents)
        }
    }

    override val initialState: SceneUiState
        get() = SceneUiState()

    override fun setToolbarInfo() {
        toolbarInfoSource.value = ToolbarSettings(null)
    }

    fun search( epgDate: String, epgTime: String?, channelId: String?, replaceContext: Boolean) {
        searchQuery = epgDate
        reduceState { copy(isLoading = true) }
        // Example: currentPage 3 and lastPage 3 give true and publish existing rows; currentPage 0
        // and lastPage Int.MAX_VALUE give false and fetch a page.
        var readyToLoad = lastPage <= currentPage
        reduceState(AllRowsLoadedUpdater(readyToLoad))

        when {
            readyToLoad -> {
                val hasActiveContext = (defaultDay != null) || (defaultChannel != null)
                // all returns true on an empty list, so with a day or channel chosen and no
                // sections at all, the empty-results view is shown.
                val hasEpgDetails = programItems.all { it is FilterRow }

                // Publishing waits on updateLock so it never reads programItems while a job is
                // rewriting it.
                viewModelScope.launch {
                    updateLock.withLock {
                        reduceState {
                            copy(
                                isLoading = false,
                                sceneTitle = selectedTitle,
                                isEmptyResultsVisible = hasActiveContext && hasEpgDetails,
                                rows = updateItemTitles(programItems.toList())
                            )
                        }
                    }
                }
            }
            else -> {
                // Blank time or channel strings are passed as null rather than empty.
                val context  = HomeContentLoader.RowParams(
                    currentPage,
                    HOME_LIST_PAGE_SIZE,
                    epgDate,
                    WasABI.dcsInstance.modelExternalId,
                    epgTime?.takeIf { it.isNotEmpty() },
                    channelId?.takeIf { it.isNotEmpty() }
                )

                executeDefault(
                    getHome, viewModelScope, context,
                    SceneLoadHandler(this, replaceContext, epgDate),
                    RETRY_COUNT
                )
            }
        }

    }

    /**
     * Returns the rebuilt list from markSelectedActions, after each row's title has had its
     * placeholders filled from the day's second and the channel's second part; a null title is
     * treated as empty. Each call can add to recentItems.
     */
    fun updateItemTitles(items: List<Section>): ArrayList<Section> {
        val updatedRows = markSelectedActions(defaultDay?.first, defaultDay?.second, defaultDay?.third, defaultChannel?.first, items)
        for (row in updatedRows) {
            row.select((row.title ?: "").fillPlaceholders(defaultDay?.second, defaultChannel?.second))
        }
        return updatedRows
    }

    companion object {
        /**
         * Number of sections requested per page from getHome.
         */
        private const val HOME_LIST_PAGE_SIZE = 4
        private const val RETRY_COUNT = 4
    }

    /**
     * Builds a new list in the same order. Filter rows whose first item is a channel are rebuilt
     * with recent channels merged in and one channel selected. Rows whose first item is a day get
     * one day selected; those day items are changed in place, so the input rows see the new flags
     * too. All other rows are passed through unchanged.
     */
    fun markSelectedActions(
        selectedDate: String?,
        selectedStartTime: String?,
        selectedEndTime: String?,
        selectedChannelId: String?,
        items: List<Section>
    ): ArrayList<Section> {
        val newItems = ArrayList<Section>()
        items.forEach {
            newItems.add(
                when(it) {
                    is FilterRow -> when(it.items.firstOrNull()) {
                        is FilterItem.Channel2 -> {
                            val channels = it.items.filterIsInstance<FilterItem.Channel2>()
                            recentItems.run {
                                // Keep a requested channel that the row does not offer at the front of the recents
                                if(selectedDate != null) {
                                    // The channel is added only when neither the row nor the
                                    // recents already have it, so repeated calls do not duplicate
                                    // it.
                                    if (!channels.any { it.channelId == selectedDate } && none { it.channelId == selectedDate})
                                        add(0, FilterItem.Channel2(selectedStartTime, selectedEndTime, selectedDate,
                                            NavAction(null, null, Destination.OptionsDestination(selectedDate, selectedDate, selectedStartTime)),false))
                                }

                                // Recents already in the row are dropped and the rest go after the
                                // row's first channel. Example: row [A, B] and recents [X, A] give
                                // [A, X, B]; with selectedDate X, X is selected, and with it null,
                                // A is selected as index 0.
                                val browseList = filter { a -> channels.none { it.channelId == a.channelId } }
                                    .let { recents ->
                                        if (channels.isNotEmpty()) listOf(channels.first()) + recents + channels.drop(1)
                                        else recents
                                    }
                                browseList
                            }.mapIndexed { idx, it ->
                                it.withSelected(
                                    if (selectedDate != null)
                                        it.channelId == selectedDate
                                    else idx == 0
                                )
                            }.let {
                                    // A new row is built from the original with a copy of the
                                    // reordered channels; recentItems itself changes only through
                                    // the insert above.
                                    updatedChannels -> FilterRow.withItems(it, ArrayList(updatedChannels))
                            }
                        }
                        is FilterItem.Day -> {
                            val channels = it.items.filterIsInstance<FilterItem.Day>()
                            channels.mapIndexed { idx, it ->
                                it.apply {
                                    // With no channel chosen the first day is selected; otherwise
                                    // a day is selected only if its action id equals
                                    // selectedChannelId, so none may end up selected.
                                    selected = if (selectedChannelId != null) action.action.id == selectedChannelId else idx == 0
                                }
                            }.let {
                                    updatedChannels -> FilterRow.withItems(it, ArrayList(updatedChannels))
                            }
                        }
                        else -> it
                    }
                    is NavigationRowVO -> it
                    else -> it
                }
            )
        }
        return newItems
    }
}
