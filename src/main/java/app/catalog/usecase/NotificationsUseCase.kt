/*
 * Loads every notification from the notification API and returns its result as is.
 */
package app.catalog.usecase

import app.alerts2.WamAlert
import app.api2.NotificationApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

/**
 * Use case for loading notifications/alerts.
 */
class NotificationsUseCase(
    private val repository: NotificationApi
) : SuspendUseCase<List<WamAlert>, Unit> {
    
    /**
     * Params are unused; failures come straight from the repository.
     */
    override suspend fun run(params: Unit): Result2<List<WamAlert>> {
        return repository.getAllNotifications()
    }
}
