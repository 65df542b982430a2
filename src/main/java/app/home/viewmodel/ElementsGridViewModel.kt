/*
 * Holds the grid for one row. getGridElements starts the use case, and ElementsGridCallback posts
 * the outcome into liveData.
 */
package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.model.NavigationRowVO
import app.elements.RecordingElementsUseCase
import app.ui.base.BaseViewModel
import app.wam.WamElementsInfo
import com.orange.es.orangetv.presentation.view.component.actions.ElementsInfoVO
import content.ContentId

class ElementsGridViewModel(val getElementsGridUseCase: RecordingElementsUseCase) : BaseViewModel() {
    val liveData: MutableLiveData<List<NavigationRowVO>> by lazy { MutableLiveData<List<NavigationRowVO>>() }
    /**
     * Both names refer to the same object. Reading liveData here creates the lazy value at
     * construction.
     */
    val elementsLiveData: MutableLiveData<List<NavigationRowVO>> = liveData

    /**
     * Loads the elements of the row the screen was opened for; the result is posted as one grid row.
     */
    fun getGridElements(elementsInfo: ElementsInfoVO?) {
        // A null info makes the call do nothing and leaves liveData unchanged.
        elementsInfo ?: return
        // Home and row ids are wrapped as ContentId. Type, title and source pass through
        // unchanged.
        val info = WamElementsInfo(ContentId(elementsInfo.homeId), ContentId(elementsInfo.rowId), elementsInfo.type, elementsInfo.title, elementsInfo.source)
        getElementsGridUseCase.execute(viewModelScope, RecordingElementsUseCase.Params(info, null), ElementsGridCallback(elementsInfo, this))
    }
}
