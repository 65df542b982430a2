package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.content.model.NavigationRowVO
import app.elements.RecordingElementsUseCase
import app.ui.base.BaseViewModel

/**
 * Holds only the grid rows; loading is left to the use case and a callback.
 */
class ElementsGridViewModel(val getElementsGridUseCase: RecordingElementsUseCase) : BaseViewModel() {
    val liveData: MutableLiveData<List<NavigationRowVO>> by lazy { MutableLiveData<List<NavigationRowVO>>() }
    /**
     * Same instance as liveData, so posting to either reaches observers of both.
     */
    val elementsLiveData: MutableLiveData<List<NavigationRowVO>> = liveData
}
