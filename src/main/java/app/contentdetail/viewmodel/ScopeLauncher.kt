package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.epg.alert2.InsertAlertUseCase
import app.notifications2.DeleteNotification
import usecase.execute

private fun ContentDetailViewModel.launchScope(isLoggedIn: Boolean, contentId: String) {
    val scope = viewModelScope
    when {
        // A caller that is not logged in gets an alert inserted for contentId. Otherwise the
        // notification for contentId is deleted. Both run in viewModelScope.
        isLoggedIn.not() -> {
            insertAndGetAlertUseCase.execute(
                scope = scope,
                params = InsertAlertUseCase.Params(contentId),
                callback = ::alertInserted
            )
        }

        else -> {
            deleteNotification.execute(
                scope = scope,
                params = DeleteNotification.Params(contentId),
                callback = ::alertDeleted
            )
        }
    }
}
