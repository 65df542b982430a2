/*
 * Loads a paged list of content for an entry point through GetHomeUseCase and exposes it as one
 * growing list of FilterOption. Each loadItems call requests six items from offset, maps them with
 * ItemMapper, appends those that map to the list so far and posts the whole list in an Event to
 * itemsLiveData. offset, total and items carry over between calls, so calls for one list must run
 * one after another. A failed request sets errorData instead.
 */
package com.orange.es.orangetv.presentation.view.feature.myorange.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import ha.Event
import ja.ChannelErrorState
import kf.Outcome
import r9.GetHomeUseCase
import xd.ItemMapper
import yd.FilterOption

class MyContentsViewModel(private val getHome: GetHomeUseCase) : BaseViewModel() {

    val emptyDescription: String = WasABI.getWordingString("mycontents.empty.description")
    val emptyTitle: String = WasABI.getWordingString("mycontents.empty.title")
    val modalTitle: String = WasABI.getWordingString("modalCategory.myTV.title")
    val emptyCellDescription: String = WasABI.getWordingString("mycontents.empty.cell.description")

    private val itemsLazy = lazy { MutableLiveData<Event<List<FilterOption>>>() }
    val itemsLiveData = itemsLazy.value

    private val errorLazy = lazy { MutableLiveData<Event<Boolean>>() }
    val errorLiveData = errorLazy.value

    private var offset = 0
    /**
     * It starts at Int.MAX_VALUE so the first call always sends a request, and the first
     * successful page replaces it with the real total.
     */
    private var total = Int.MAX_VALUE
    private var items: List<FilterOption> = emptyList()

    fun loadItems(entryPoint: String) {
        // Example: with a total of 12, offset is 12 after two pages, so a third call sends no
        // request and posts true to errorLiveData.
        if (total <= offset) {
            errorLiveData.value = Event(true)
            return
        }

        val dcs = WasABI.getDcsInstance()
        val externalId = dcs.getModelExternalId()

        // Pages are requested six items at a time
        getHome(
            scope = viewModelScope,
            params = GetHomeUseCase.Params(entryPoint, externalId, offset, 6, false)
        ) {
            if (it is Outcome.Success) {
                val page = it.value.page
                total = page.total
                offset += 6
                val newItems = arrayListOf<FilterOption>()
                page.items.forEach {
                    // Items that ItemMapper maps to null are dropped, so a page can yield fewer
                    // than six options.
                    ItemMapper.toFilterOption(it)?.let { newItems.add(it) }
                }
                items = arrayListOf<FilterOption>().apply {
                    addAll(items)
                    addAll(newItems)
                }
                // Nothing usable on this page but more remain: fetch the next one
                if (newItems.isEmpty() && offset < total) {
                    loadItems(entryPoint)
                } else {
                    itemsLiveData.postValue(Event(items))
                }
            } else {
                errorData.value = ChannelErrorState()
            }
        }
    }
}
