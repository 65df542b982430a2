/*
 * Adds alert deletion and sorting to EditableBaseViewModel. An alert action runs
 * DeleteAlertUseCase, and only a success carrying true removes the element from the rows.
 * sortElements posts the first stored row ordered by date or by name. The sort labels are read
 * from WasABI wording strings when the view model is built.
 */
package com.orange.es.orangetv.presentation.view.feature.myorange.viewmodel

import androidx.lifecycle.viewModelScope
import com.orange.es.wasabi.WasABI
import g9.GetAlertsUseCase
import g9.GetElementsGridUseCase
import g9.GetRecordingTicketListUseCase
import g9.GetSeriesRecordingTicketListUseCase
import ja.ChannelErrorState
import k9.GetProgramInfoUseCase
import kf.Outcome
import l5.UseCaseLauncher
import m9.DeleteAlertUseCase
import rf.DeleteRecordingUseCase
import rf.DeleteWatchingContentUseCase
import rf.RemoveFromWishListUseCase
import yd.ActionElement
import yd.DatedElement
import yd.ElementsRow

class MyContentsSeeAllDetailedViewModel(
    private val getElementsGridUseCase: GetElementsGridUseCase,
    getRecordingQuotaUseCase: GetProgramInfoUseCase,
    deleteWatchingContentUseCase: DeleteWatchingContentUseCase,
    deleteRecordingUseCase: DeleteRecordingUseCase,
    removeFromWishListUseCase: RemoveFromWishListUseCase,
    private val deleteAlertUseCase: DeleteAlertUseCase,
    private val getAlertsUseCase: GetAlertsUseCase,
    private val getSeriesRecordingTicketList: GetSeriesRecordingTicketListUseCase,
    private val getRecordingTicketList: GetRecordingTicketListUseCase
) : EditableBaseViewModel(
    getRecordingQuotaUseCase,
    deleteWatchingContentUseCase,
    deleteRecordingUseCase,
    removeFromWishListUseCase
) {

    val sortByDateLabel = WasABI.getWordingString("myContentView.action.shortByDate")
    val sortByTitleLabel = WasABI.getWordingString("myContentView.action.shortByTitle")

    /**
     * Runs in viewModelScope with the element id, which may be null.
     */
    override fun onAlertsAction(element: ActionElement?) {
        UseCaseLauncher.launch(deleteAlertUseCase, viewModelScope, DeleteAlertUseCase.DeleteAlertParams(element?.id)) {
            when (it) {
                is Outcome.Success -> {
                    if (it.value) {
                        // removeFromRows both stores and posts the reduced rows.
                        removeFromRows(element)
                    } else {
                        // A success that carries false is reported the same way as a failure.
                        errorData.value = ChannelErrorState()
                    }
                }
                is Outcome.Failure -> {
                    errorData.value = ChannelErrorState()
                }
            }
        }
    }

    // Posts a single row with the first row's elements sorted; the stored rows stay unchanged.
    fun sortElements(byDate: Boolean) {
        // Only the first stored row is sorted. Sorting by date casts each element to DatedElement,
        // so with byDate true every element of that row must implement it.
        val elements = rows?.firstOrNull()?.elements
        val sortedElements = when (byDate) {
            true -> elements?.sortedBy { (it as DatedElement).date }
            // sortedBy is stable, so elements with equal names keep their stored order.
            false -> elements?.sortedBy { it.name }
        }
        // The posted list holds just this one row, so any other rows disappear from the display.
        // With no rows, the id falls back to "" and the element list is empty.
        val row = ElementsRow(
            id = rows?.firstOrNull()?.id ?: "",
            elements = sortedElements ?: emptyList()
        )

        rowsLiveDataSource.postValue(listOf(row))
    }
}
