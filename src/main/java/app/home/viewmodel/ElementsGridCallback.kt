/*
 * Turns the result of an elements request into rows and posts them to the view model's liveData.
 */
package app.home.viewmodel

import app.content.model.NavigationRowVO
import app.mapping3.toCardItem
import app.result2.Result2
import app.shared.BaseSpec
import com.orange.es.orangetv.presentation.view.component.actions.ElementsInfoVO

class ElementsGridCallback(val elementsInfo: ElementsInfoVO, val viewModel: ElementsGridViewModel) : (Result2<List<BaseSpec>>) -> Unit {
    override fun invoke(result: Result2<List<BaseSpec>>) {
        when (result) {
            is Result2.Success -> {
                // Items with no card form are dropped. The rest form one row with the requested
                // row id, so a success always posts a one-row list.
                val navItems = result.value
                    .map { item -> item.toCardItem() }
                    .filterNotNull()
                NavigationRowVO(elementsInfo.rowId, items = navItems)
                    .let { navRow -> listOf(navRow) }
                    .let { railList -> viewModel.liveData.postValue(railList) }
            }
            is Result2.Failure -> {
                // On failure an empty list is still posted, so observers receive an update in
                // either case.
                result.error.let { error ->
                    emptyList<NavigationRowVO>().let { emptyRail ->
                        viewModel.liveData.postValue(emptyRail)
                        error?.message.let { message -> }
                    }
                }
            }
        }
    }
}
