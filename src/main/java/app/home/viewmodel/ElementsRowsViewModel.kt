/*
 * Loads the sections of one row screen through a recording-aware loader. The results are written
 * into the items, itemsLiveData and contentSource inherited from the recordings base view model.
 */
package app.home.viewmodel

import androidx.lifecycle.viewModelScope
import app.elements.RecordingAwareElementsLoader
import app.elements.RecordingsLoader
import app.playback.DeleteWatchingContentAction
import app.playback.RecordingDeletionUseCase
import app.playback.WishListSyncUseCase
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import app.mapping3.toPageSection
import app.result2.Result2
import app.vo.ErrorVO
import app.wam.WamElementsInfo
import com.orange.es.orangetv.presentation.view.component.actions.ElementsInfoVO
import content.ContentId
import wam.quota.RecordingQuotaPercentage

/**
 * Only the elements loader is kept here. The other seven use cases go straight to the base class.
 */
class ElementsRowsViewModel(
        val getElementsRowsUseCase: RecordingAwareElementsLoader,
        updateProfileUseCase: LoginAndUpdateProfileUseCase,
        getSelectedProfileUseCase: GetSelectedProfileUseCase,
        getRecordingQuotaUseCase: RecordingQuotaPercentage,
        getRecordingTicketList: RecordingsLoader,
        deleteWatchingContentUseCase: DeleteWatchingContentAction,
        deleteRecordingUseCase: RecordingDeletionUseCase,
        removeFromWishListUseCase: WishListSyncUseCase
) : BaseRecordingsViewModel(getRecordingQuotaUseCase, deleteWatchingContentUseCase, deleteRecordingUseCase, getRecordingTicketList, removeFromWishListUseCase, updateProfileUseCase, getSelectedProfileUseCase) {

    /** Loads the rows of the row the screen was opened for; they become the items shown. */
    fun getElements(elementsInfo: ElementsInfoVO?) {
        // Without info nothing is loaded and the current state stays.
        elementsInfo ?: return
        val info = WamElementsInfo(ContentId(elementsInfo.homeId), ContentId(elementsInfo.rowId), elementsInfo.type, elementsInfo.title, elementsInfo.source)
        getElementsRowsUseCase.execute(viewModelScope, RecordingAwareElementsLoader.Params(info)) { result ->
            if (result is Result2.Success) {
                // Sections that map to null are dropped. The new list replaces items rather than
                // being appended, and items is stored before being posted.
                items = result.value.mapNotNull { it.toPageSection(null) }
                itemsLiveData.postValue(items)
            } else {
                // Any non-success result sets an ErrorVO on contentSource and leaves items as they
                // were.
                contentSource.value = ErrorVO()
            }
        }
    }

}
