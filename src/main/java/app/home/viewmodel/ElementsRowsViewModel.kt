package app.home.viewmodel

import app.elements.RecordingAwareElementsLoader
import app.elements.RecordingsLoader
import app.playback.DeleteWatchingContentAction
import app.playback.RecordingDeletionUseCase
import app.playback.WishListSyncUseCase
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import wam.quota.RecordingQuotaPercentage

/**
 * Adds no behaviour of its own; the recording, quota, wishlist and profile use cases are all
 * forwarded to the base class.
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

}
