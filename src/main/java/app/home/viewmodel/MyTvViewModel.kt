/*
 * Pages in home rows for the My TV screen six at a time and appends each page to the inherited
 * items. offset and total track the paging. Each successful page moves offset forward by six and
 * sets total to the reported row count. Once offset reaches total, loadMore makes no request and
 * sets an end event on liveData. The screen's wording strings are also exposed here.
 */
package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.GlobalConfig
import app.browse.HomeContentLoader
import app.elements.RecordingsLoader
import app.navigation.Event
import app.playback.DeleteWatchingContentAction
import app.playback.RecordingDeletionUseCase
import app.playback.WishListSyncUseCase
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import app.mapping3.toPageSection
import app.result2.Result2
import com.orange.es.wasabi.WasABI
import wam.quota.RecordingQuotaPercentage

class MyTvViewModel(
    val getHome: HomeContentLoader,
    getRecordingQuotaUseCase: RecordingQuotaPercentage,
    deleteWatchingContentUseCase: DeleteWatchingContentAction,
    deleteRecordingUseCase: RecordingDeletionUseCase,
    removeFromWishListUseCase: WishListSyncUseCase,
    getRecordingTicketList: RecordingsLoader,
    updateProfileUseCase: LoginAndUpdateProfileUseCase,
    getSelectedProfileUseCase: GetSelectedProfileUseCase
) : BaseRecordingsViewModel(
    getRecordingQuotaUseCase,
    deleteWatchingContentUseCase,
    deleteRecordingUseCase,
    getRecordingTicketList,
    removeFromWishListUseCase,
    updateProfileUseCase,
    getSelectedProfileUseCase
) {

    fun loadMore(entryPoint: String) {
        // All pages already loaded: signal the end instead of requesting more
        val reachedEnd = total <= offset
        // Example: after three pages offset is 18. If the last page reported 15 rows, 15 <= 18, so
        // the end event is set and no request is made.
        if (reachedEnd) {
            lazyLiveData.value.value = Event(true)
        }
        if (reachedEnd) return
        getHome.execute(
            viewModelScope,
            HomeContentLoader.RowParams(
                offset,
                6,
                entryPoint,
                WasABI.getDcsInstance().modelExternalId,
                null,
                null
            ), { result ->
                if (result is Result2.Success) {
                    // The page's rows are shown after those of the pages before it.
                    items = items.orEmpty() + result.value.rows.value.mapNotNull { it.toPageSection(null) }
                    // The whole accumulated list is posted, not just the new page.
                    itemsLiveData.postValue(items)
                    total = result.value.rows.maxRows
                    // offset only advances on success, so a failed page is asked for again at the
                    // same offset on the next call.
                    offset += 6
                }
            }
        )
    }
    /** The shared (home) state, handed over by the fragment on each resume. */
    var state: GlobalConfig? = null
    /**
     * Row index of the next page to request, starting at 0.
     */
    var offset = 0
    /**
     * Starts at Int.MAX_VALUE so the first call never counts as the end; each loaded page sets the scene's row count.
     */
    private var total = Int.MAX_VALUE
    public val myTvTitle = WasABI.getWordingString("modalCategory.myTV.title")
    val emptyDescription = WasABI.getWordingString("mycontents.empty.description")
    val emptyTitle = WasABI.getWordingString("mycontents.empty.title")
    val emptyCellDescription = WasABI.getWordingString("mycontents.empty.cell.description")
    /**
     * liveData below reads this lazy value at once, so the object exists from construction.
     * loadMore's end event goes to that same instance.
     */
    private val lazyLiveData: Lazy<MutableLiveData<Event<Boolean>>> = lazy { MutableLiveData<Event<Boolean>>() }
    val liveData: MutableLiveData<Event<Boolean>> = lazyLiveData.value
}
