/*
 * Keeps the filter rows of an editable content screen and posts updated copies of them through
 * rowsLiveDataSource, and starts a delete use case for the element a user acts on. performAction
 * chooses the use case from the lowercased action string and gives its callback this view model
 * and the element. removeFromRows stores its result in rows before posting it, while setEditMode
 * only posts a copy. Subclasses fill rows and may override onAlertsAction. Errors are reported by
 * setting errorData from BaseViewModel.
 */
package com.orange.es.orangetv.presentation.view.feature.myorange.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import ea.Analytics
import ea.ClientInfoProvider
import ja.ChannelErrorState
import k9.GetProgramInfoUseCase
import app.async.CoroutineLauncher
import rf.DeleteRecordingUseCase
import rf.DeleteWatchingContentUseCase
import rf.RemoveFromWishListUseCase
import wc.ContinueWatchingCallback
import wc.RecordingCallback
import wc.WishListCallback
import yd.ActionElement
import yd.AlertItem
import yd.ChannelItem
import yd.ElementsRow
import yd.FilterOption
import yd.ListElement
import yd.RecordingItem
import yd.SeriesItem
import yd.TicketItem

abstract class EditableBaseViewModel(
    private val getRecordingQuotaUseCase: GetProgramInfoUseCase,
    private val deleteWatchingContentUseCase: DeleteWatchingContentUseCase,
    private val deleteRecordingUseCase: DeleteRecordingUseCase,
    private val removeFromWishListUseCase: RemoveFromWishListUseCase
) : BaseViewModel() {

    /**
     * Source rows for every edit; removeFromRows writes its result back, so each posted list is
     * derived from the rows left after any deletions.
     */
    var rows: List<FilterOption>? = null

    val eraseLabel = WasABI.getWordingString("common.erase")
    val cancelLabel = WasABI.getWordingString("common.cancel")

    /**
     * rowsLiveData below is this same object, so the lazy delegate is already created during
     * construction.
     */
    val rowsLiveDataSource: MutableLiveData<List<FilterOption>?> by lazy { MutableLiveData<List<FilterOption>?>() }
    val rowsLiveData = rowsLiveDataSource

    private val secondaryLiveDataLazy = lazy { MutableLiveData<Any>() }
    /**
     * Reading value here creates the LiveData as soon as the view model is built.
     */
    val secondaryLiveData = secondaryLiveDataLazy.value

    /**
     * Called for the "myalerts" action; it does nothing unless a subclass overrides it.
     */
    open fun onAlertsAction(element: ActionElement?) {}

    // Posts the rows without the given element and stores them as the current rows.
    fun removeFromRows(element: ActionElement?) {
        // Only ElementsRow entries are rebuilt, each with a copied element list; other
        // FilterOption types pass through unchanged. remove drops the first equal element in each
        // row, so an element found in two rows leaves both. A null element changes no list, but
        // the rows are still stored and posted. Null rows give a posted null.
        val updatedRows = rows?.map {
            if (it is ElementsRow) {
                ElementsRow(
                    id = it.id,
                    title = it.title,
                    imageUrl = it.imageUrl,
                    subtitle = it.subtitle,
                    elements = it.elements.toMutableList().apply { element?.let { remove(it) } }.toList(),
                    showSeeAll = it.showSeeAll,
                    seeAllAction = it.seeAllAction,
                    rowType = it.rowType,
                    isEditable = it.isEditable
                )
            } else {
                it
            }
        }

        // Storing before posting means a later setEditMode or sort starts from the rows left after
        // the deletion.
        rows = updatedRows
        // postValue hands the list to the main thread, and if several posts come before it runs,
        // observers see only the last one.
        rowsLiveDataSource.postValue(updatedRows)
    }

    fun performAction(element: ListElement?, action: String?) {
        // A null element is reported as an error before any action is looked at.
        if (element == null) {
            errorData.value = ChannelErrorState()
            return
        }
        // Matching is case-insensitive, so "ContinueWatching" also matches. A null or unknown
        // action does nothing.
        when (action?.lowercase()) {
            "continuewatching" -> {
                val actionElement = element as? ActionElement
                val id = actionElement?.id
                // A delete is started only when the element is an ActionElement with a non-null
                // id.
                if (actionElement == null || id == null) {
                    errorData.value = ChannelErrorState()
                } else {
                    of.CoroutineLauncher.launch(
                        deleteWatchingContentUseCase,
                        viewModelScope,
                        DeleteWatchingContentUseCase.DeleteWatchingContentRequest(id),
                        ContinueWatchingCallback(this, actionElement)
                    )
                }
            }
            "myrecordings" -> {
                val actionElement = element as? ActionElement
                try {
                    // A numeric id such as "123" becomes 123L. A non-numeric id throws and is
                    // reported by the catch below. A missing element or id gives -1L, and the
                    // request is still launched.
                    val recordingId = actionElement?.id?.toLong() ?: -1L
                    val flag = actionElement?.isFlagged ?: false
                    of.CoroutineLauncher.launchUseCase(
                        deleteRecordingUseCase,
                        viewModelScope,
                        null,
                        DeleteRecordingUseCase.DeleteRecordingRequest(recordingId, flag = flag),
                        RecordingCallback(this, actionElement)
                    )
                } catch (e: NumberFormatException) {
                    errorData.value = ChannelErrorState()
                }
            }

            "mywishlist" -> {
                val actionElement = element as? ActionElement
                // The target id is taken from the action content only when the element id is null
                // or empty. Otherwise it stays null and the request carries the element id.
                val targetId = if (actionElement?.id.isNullOrEmpty()) actionElement?.action?.content?.value else null
                of.CoroutineLauncher.launchUseCase(
                    removeFromWishListUseCase,
                    viewModelScope,
                    null,
                    RemoveFromWishListUseCase.RemoveFromWishListRequest(
                        actionElement?.id ?: "",
                        targetId,
                        analytics = Analytics,
                        clientInfoProvider = ClientInfoProvider.Default,
                        externalId = WasABI.dcsInstance.modelExternalId
                    ),
                    WishListCallback(this, actionElement)
                )
            }
            "myalerts" -> {
                // An element that is not an ActionElement reaches the hook as null.
                onAlertsAction(element as? ActionElement)
            }
        }
    }

    // Posts the rows with the edit flag applied; the stored rows stay unchanged.
    fun setEditMode(editMode: Boolean) {
        // rows is not reassigned, so a later removeFromRows posts items with their stored
        // isEditing values and not this flag.
        val updatedRows = rows?.map {
            if (it is ElementsRow) {
                ElementsRow(
                    id = it.id,
                    title = it.title,
                    imageUrl = it.imageUrl,
                    subtitle = it.subtitle,
                    elements = it.elements.map {
                        // Only these five item types get the isEditing flag; any other element is
                        // kept as it is.
                        when (it) {
                            is RecordingItem -> it.copy(isEditing = editMode)
                            is SeriesItem -> it.copy(isEditing = editMode)
                            is TicketItem -> it.copy(isEditing = editMode)
                            is AlertItem -> it.copy(isEditing = editMode)
                            is ChannelItem -> it.copy(isEditing = editMode)
                            else -> it
                        }
                    },
                    showSeeAll = it.showSeeAll,
                    seeAllAction = it.seeAllAction,
                    rowType = it.rowType,
                    isEditable = it.isEditable
                )
            } else {
                it
            }
        }
        rowsLiveDataSource.postValue(updatedRows)
    }

}
