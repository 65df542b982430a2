/*
 * Shows one row of cards built from either the recordings of a series (or all recordings) or
 * loaded grid elements. Both kinds of result go through showRow, which replaces items with a
 * single NavigationRowVO. searchAndSort then filters and orders that row's items in memory and
 * posts the result without touching items, so each search starts again from the full loaded row.
 */
package app.home.viewmodel

import app.content.model.ActionItem
import app.content.model.ExtendedItem
import androidx.lifecycle.viewModelScope
import app.content.model.NavigationRowVO
import app.mapping3.toCardItem
import app.mapping3.toRecordingCard
import app.result2.Result2
import app.shared.BaseSpec
import app.vo.ErrorVO
import com.orange.es.orangetv.presentation.view.component.actions.ElementsInfoVO
import com.orange.es.wasabi.model.WAMRecording
import app.elements.RecordingChannelImageLoader
import app.elements.RecordingElementsUseCase
import app.elements.RecordingsLoader
import app.playback.DeleteWatchingContentAction
import app.playback.RecordingDeletionUseCase
import app.playback.WishListSyncUseCase
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import com.orange.es.wasabi.WasABI
import wam.quota.RecordingQuotaPercentage

class SortedRecordingsViewModel(
        val getElementsGridUseCase: RecordingElementsUseCase,
        getRecordingQuotaUseCase: RecordingQuotaPercentage,
        deleteWatchingContentUseCase: DeleteWatchingContentAction,
        deleteRecordingUseCase: RecordingDeletionUseCase,
        removeFromWishListUseCase: WishListSyncUseCase,
        getRecordingTicketList: RecordingsLoader,
        updateProfileUseCase: LoginAndUpdateProfileUseCase,
        getSelectedProfileUseCase: GetSelectedProfileUseCase,
        val getSeriesRecordingTicketList: RecordingChannelImageLoader)
    : BaseRecordingsViewModel(
        getRecordingQuotaUseCase = getRecordingQuotaUseCase,
        deleteWatchingContentUseCase = deleteWatchingContentUseCase,
        deleteRecordingUseCase = deleteRecordingUseCase,
        getRecordingTicketList = getRecordingTicketList,
        removeFromWishListUseCase = removeFromWishListUseCase,
        updateProfileUseCase = updateProfileUseCase,
        getSelectedProfileUseCase = getSelectedProfileUseCase) {

    val sortByDateLabel = WasABI.getWordingString("myContentView.action.shortByDate")
    val sortByTitleLabel = WasABI.getWordingString("myContentView.action.shortByTitle")

    /** The recordings of a series (or all of them without one) as the one row shown. */
    fun loadRecordings(rowId: String, seriesId: Long?) =
        getRecordingTicketList.execute(viewModelScope, RecordingsLoader.Params(seriesTicketId = seriesId)) { onRecordingTicketsLoaded(rowId, it) }

    /**
     * Each WAMRecording becomes a recording card, and recordings that map to null are left out.
     */
    fun onRecordingTicketsLoaded(rowId: String, result: Result2<List<WAMRecording>>) =
        showRow(rowId, result) { recording -> recording.toRecordingCard() }

    /** The loaded elements of the row the screen was opened for, as the one row shown. */
    fun onElementsLoaded(info: ElementsInfoVO, result: Result2<List<BaseSpec>>) =
        showRow(info.rowId, result) { element -> element.toCardItem() }

    /**
     * On success the items become exactly one row with the given id, and cards mapped to null are
     * dropped. On failure an ErrorVO is set and the current items stay unchanged. filteredItems is
     * not updated here.
     */
    private fun <T> showRow(rowId: String, result: Result2<List<T>>, toCard: (T) -> ActionItem?) {
        if (result is Result2.Success) {
            items = listOf(NavigationRowVO(id = rowId, items = result.value.mapNotNull(toCard)))
            itemsLiveData.postValue(items)
        } else {
            contentSource.value = ErrorVO()
        }
    }

    /**
     * Matching is a case-sensitive substring test on the item name. A null query becomes "", which
     * keeps every named item. Items without a name are kept only when the query is "Todas". For
     * example, "New" keeps "News" but not "news".
     */
    fun searchAndSort(query: String?, sortByDate: Boolean) {
        val firstSection = items?.firstOrNull()
        val newList = firstSection?.items?.filter {
            (it.name?.contains(query ?: "") == true) || query == "Todas" //"Todas" keeps every item
        }

        // Sorting is stable, so items that compare equal keep their filtered order.
        val sortedList = when {
            sortByDate -> {
                newList?.sortedWith(ByDateComparator())
            }
            else -> {
                newList?.sortedWith(ByTitleComparator())
            }
        }

        // The posted row reuses the id of the first section, or "" when there is none. An empty
        // items list results in a row with no cards.
        itemsLiveData.postValue(listOf(NavigationRowVO(id = items?.firstOrNull()?.id ?: "", items = sortedList
                ?: emptyList())))
    }

    /**
     * Orders the items by startDate as ExtendedItem. compareValues puts null dates first.
     */
    class ByDateComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as ExtendedItem).startDate, (o2 as ExtendedItem).startDate)
        }
    }

    /**
     * Orders the items by name in natural String order, which is case-sensitive, with null names
     * first.
     */
    class ByTitleComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as ActionItem).name, (o2 as ActionItem).name)
        }
    }
}
