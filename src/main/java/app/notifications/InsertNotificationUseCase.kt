/*
 * Stores an alert through the notification repository, then reads all stored notifications back
 * and returns the one sharing the alert's program id, passing any read failure through as a
 * Failure.
 */
package app.notifications

import app.alerts2.WamAlert
import app.api2.NotificationApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class InsertNotificationUseCase(
    private val repository: NotificationApi
) : SuspendUseCase<WamAlert?, InsertNotificationUseCase.AlertParams> {

    override suspend fun run(params: AlertParams): Result2<WamAlert?> {
        return insertAndFilter(params)
    }

    fun insertAndFilter(params: AlertParams): Result2<WamAlert?> {
        val alert = params.alert
        // The insert comes first so that the read below already includes the new alert.
        repository.insertNotification(alert)
        return when (val allNotifications = repository.getAllNotifications()) {
            is Result2.Success -> {
                // the only stored alert with the same program id, or null if there is none or several
                val wamAlert = allNotifications.value.filter { alert!!.programId == it.programId }.singleOrNull()
                Result2.Success(wamAlert)
            }
            is Result2.Failure -> Result2.Failure(allNotifications.error, allNotifications.details)
        }
    }

    data class AlertParams(val alert: WamAlert?) {
        override fun toString() = "Params(alert=$alert)"
    }
}
