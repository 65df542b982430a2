/*
 * Holds the state of a paged, filterable scene screen and publishes it through LiveData. loadScene
 * asks HomeContentLoader for 4 rows at a time with a SceneLoadCallback, which updates the
 * counters, the title and entries. Once the counters show the scene is exhausted, loadScene
 * re-emits the cached entries instead of fetching. resetAndLoad stores new filter choices, rewinds
 * paging and reloads with refresh set. applyFilter marks the selected channel or day in filter
 * rows.
 */
package app.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.GlobalConfig
import app.browse.HomeContentLoader
import app.content.details.GetMovieInfoUseCase
import app.content.details.SeriesLoader
import app.content.model.FilterItem
import app.content.model.FilterRow
import app.content.model.NavigationRowVO
import app.content.model.Section
import app.elements.GetRecordingByProgramIdUseCase
import app.model.ToolbarSettings
import app.navigation.Event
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
import app.ui.base.BaseViewModel
import app.vo.ErrorVO
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import navigation2.Destination
import navigation2.NavAction

internal class SceneViewModel(
    private val getHome: HomeContentLoader,

    private val addToWishListUseCase: WishListUpdater,
    private val removeFromWishListUseCase: AddToWishListAction,

    private val getChannelDataUseCase: ChannelDataFetcher,

    private val insertNotifyProgramUseCase: InsertNotification,
    private val deleteAlertUseCase: DeleteNotification,

    private val orderRecordingUseCase: RecordingOrder,
    private val deleteRecordingUseCase: RecordingDeletionUseCase,
    private val getLocalRecordingByIdUseCase: GetRecordingByProgramIdUseCase,

    getVpsInfo: PlaybackStatusProvider,

    private val getPrepaidBalance: HouseholdFetcher,

    orderVideo: GetOrderVideoUseCase,

    private val getSeriesEpisodesPerSeasonUseCase: SeriesLoader,
    private val getMovieInfo: GetMovieInfoUseCase,
    private val getExtendedProgramUseCase: GetExtendedProgramUseCase,
) : BaseViewModel() {
    internal val resultsLiveData: MutableLiveData<Event<List<Section>>> =
        MutableLiveData<Event<List<Section>>>()
    internal val titleLiveData: MutableLiveData<String?> = MutableLiveData<String?>()
    internal val loadingLiveData: MutableLiveData<Event<Boolean>> =
        MutableLiveData<Event<Boolean>>()
    internal val sectionLiveData: MutableLiveData<Event<ToolbarSettings>> =
        MutableLiveData<Event<ToolbarSettings>>()
    internal val headerLiveData: MutableLiveData<Event<Pair<ListHeader.Key, String>>> =
        MutableLiveData<Event<Pair<ListHeader.Key, String>>>()
    internal val footerLiveData: MutableLiveData<Event<ListFooter.Key>> =
        MutableLiveData<Event<ListFooter.Key>>()
    internal val errorLiveData =
        MutableLiveData<Event<ErrorVO>>()
    internal val progressLiveData =
        MutableLiveData<Event<Pair<String, OrderProgress>>>()
    internal val dialogLiveData =
        MutableLiveData<Event<Pair<Option, CollectionVO>>>()
    internal val alertLiveData =
        MutableLiveData<Event<String>>()
    internal val actionLiveData = MutableLiveData<Event<String>>()

    /**
     * The first value goes to loadScene as the tab id and to applyFilter as the channel id to
     * select. The second and third become the title and subtitle of a channel that applyFilter
     * adds when that id is missing.
     */
    var filterSelection: Triple<String?, String?, String?>? = null
    /**
     * The first value goes to loadScene as the filter id and to applyFilter, which uses it to pick
     * the selected day and to suffix navigation row ids.
     */
    var secondaryFilter: Pair<String?, String?>? = null
    var pageTitle: String? = null
    var globalConfig: GlobalConfig? = null
    internal var loadedCount = 0
    /**
     * Starts at Int.MAX_VALUE so the first loadScene always fetches; the callback replaces it with
     * the scene's maxRows.
     */
    var totalCount = Int.MAX_VALUE
    /**
     * Each response's entryPoint is compared with this, so the callback drops responses for an
     * earlier scene.
     */
    internal var currentSceneId = ""

    /**
     * The callback and the exhausted branch of loadScene touch entries only while holding this
     * lock.
     */
    internal val loadMutex = Mutex()
    internal val entries = mutableListOf<Section>()
    /**
     * Channels added by applyFilter for a selected id that the page lacks. They persist across
     * pages and refreshes.
     */
    private val customEntries = mutableListOf<FilterItem.Channel2>()

    override fun setToolbarInfo() {
        toolbarInfoSource.value = ToolbarSettings()
    }

    fun loadScene(sceneId: String, tabId: String?, filterId: String?, refresh: Boolean) {

        currentSceneId = sceneId
        // Example: with totalCount 10 and loadedCount 12, isEnd is true, so no request is made and
        // the cached entries are emitted again.
        val isEnd = totalCount <= loadedCount

        loadingLiveData.value = Event(isEnd)
        if (isEnd) {

            viewModelScope.launch {
                loadMutex.withLock {
                    resultsLiveData.value = Event(entries.toList())
                    titleLiveData.postValue(pageTitle)
                }
            }
            return
        }

        // The first two RowParams values are loadedCount and 4, matching the 4 that the callback
        // adds. Empty tab or filter ids are sent as null.
        getHome.executeDefault(
            viewModelScope, HomeContentLoader.RowParams(
                loadedCount, 4, sceneId,
                WasABI.dcsInstance.modelExternalId, tabId?.takeIf { it.isNotEmpty() },
                filterId?.takeIf { it.isNotEmpty() }
            ), SceneLoadCallback(this, refresh, sceneId)
        )
    }

    companion object {
        fun resetAndLoad(
            viewModel: SceneViewModel,
            sceneId: String?,
            tabId: String? = null,
            filterId: String? = null,
            hourId: String?,
            genreId: String? = null
        ) {
            // A null sceneId or tabId keeps the previous selection rather than clearing it.
            if (sceneId != null) {
                viewModel.filterSelection = Triple(sceneId, hourId, genreId)
            }
            if (tabId != null) {
                viewModel.secondaryFilter = Pair(tabId, filterId)
            }
            // totalCount is not reset, so with loadedCount at 0 the fetch still goes ahead unless
            // totalCount is 0 or less. Passing refresh true makes the callback clear entries
            // first.
            viewModel.loadedCount = 0
            viewModel.pageTitle = null

            // The new sceneId reaches loadScene only as the tab id, through filterSelection.
            viewModel.loadScene(
                viewModel.currentSceneId,
                viewModel.filterSelection?.first,
                viewModel.secondaryFilter?.first,
                true
            )
        }

        fun applyFilter(
            viewModel: SceneViewModel,
            sections: List<Section>,
            sceneId: String?,
            hourId: String?,
            genreId: String?,
            filterId: String?,
            refresh: Boolean
        ): MutableList<Section> {
            return sections.mapTo(mutableListOf()) { section ->
                when (section) {
                    is NavigationRowVO -> {
                        // This happens only on refresh, right after entries were cleared, so each
                        // row gets one suffix. Example: id row with filterId null becomes row_all.
                        if (refresh) {
                            val action1Id = filterId ?: "all"
                            section.copy(id = "${section.id}_$action1Id")
                        } else section
                    }

                    is FilterRow -> {
                        val items = section.items
                        val first = items.firstOrNull()
                        if (first is FilterItem.Channel2) {
                            // Only Channel2 items are kept; other item types in this row are
                            // dropped.
                            val realItems = items.filterIsInstance<FilterItem.Channel2>()
                            val channels = viewModel.customEntries
                            // Keep the selected channel available even when the page does not contain it
                            if (sceneId != null) {
                                if (realItems.none { c -> c.channelId == sceneId }) {
                                    if (channels.none { t -> t.channelId == sceneId }) {

                                        val channel = FilterItem.Channel2(
                                            title = hourId,
                                            subtitle = genreId,
                                            channelId = sceneId,
                                            action = NavAction(action = Destination.OptionsDestination(sceneId, sceneId, hourId),),
                                            isSelected = false
                                        )
                                        channels.add(0, channel)
                                    }
                                }
                            }
                            // Custom channels go right after the first real channel, skipping any
                            // the page now contains. Example: real [A, B] and custom [X] give [A,
                            // X, B].
                            val orderedChannels = listOfNotNull(realItems.firstOrNull()) +
                                    channels.filterNot { t ->
                                        realItems.any { c -> c.channelId == t.channelId }
                                    } +
                                    realItems.drop(1)

                            // With a selected id, the channels whose id matches are selected. With
                            // none, the first in the new order is selected.
                            val updatedItems = orderedChannels.mapIndexed { i, channel ->
                                channel.withSelected(if (sceneId != null) channel.channelId == sceneId else i == 0)
                            }
                            section.withItems(updatedItems)
                        } else if (first is FilterItem.Day) {
                            val daysItems = items.filterIsInstance<FilterItem.Day>()
                            val selectedId = filterId
                            // setSelected changes each Day in place and the same objects are
                            // returned. Without filterId, the first day is selected.
                            section.withItems(daysItems.mapIndexed { i, item ->
                                item.setSelected(if (selectedId != null) item.action.action.id == selectedId else (i == 0))
                                item
                            })
                        } else section
                    }

                    else -> section
                }
            }
        }
    }
}
