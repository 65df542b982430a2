/*
 * Starts one alert use case on viewModelScope for a content id. When isLoggedIn is false it
 * inserts an alert, otherwise it deletes one. Both completion handlers ignore the Result2 and
 * request aggregated content again.
 */
package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.epg.alert2.InsertAlertUseCase
import app.notifications2.DeleteNotification
import app.result2.Result2

internal fun ContentDetailViewModel.launchScope(isLoggedIn: Boolean, contentId: String) {
    val scope = viewModelScope
    when {
        // Only the flag picks the branch; contentId goes unchanged into either use case's Params.
        isLoggedIn.not() -> {
            insertAndGetAlertUseCase.execute(
                scope = scope,
                params = InsertAlertUseCase.Params(contentId),
                onResult = this::alertInserted
            )
        }

        else -> {
            deleteAlertUseCase.execute(
                scope = scope,
                params = DeleteNotification.Params(contentId),
                onResult = this::alertDeleted
            )
        }
    }
}

// Either change shows in the where-to-watch list, which is asked for again.
private fun ContentDetailViewModel.alertInserted(result: Result2<*>) = requestAggregatedContent()

private fun ContentDetailViewModel.alertDeleted(result: Result2<*>) = requestAggregatedContent()
