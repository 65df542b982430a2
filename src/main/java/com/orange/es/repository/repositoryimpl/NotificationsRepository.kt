/*
 * Stores, deletes and reads program alerts through a local data source, converting between the
 * API's WamAlert and the stored AlertEntity. Reads wrap the data source's Result2: on success each
 * entity is mapped with AlertMapper, and on failure the error and details are carried across. The
 * push token is saved to preferences first and then sent to the TV middleware through the lazily
 * resolved rightTV. getPushNotificationsToken reads back that same preference key.
 */
package com.orange.es.repository.repositoryimpl

import app.alerts.AlertMapper
import app.alerts2.WamAlert
import app.api2.NotificationApi
import app.result2.Result2
import com.orange.es.wasabi.database.model.AlertEntity
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.refactor.notification.local.ILocalNotificationsDataSource
import com.orange.es.wasabi.rtv.RightTVBis

class NotificationsRepository(
    private val notifications: ILocalNotificationsDataSource,
    private val rightTV: Lazy<RightTVBis>
) : NotificationApi {

    override fun insertNotification(notifyProgram: WamAlert) {
        // Each nullable WamAlert field gets a default (an empty string or 0L), so the entity never
        // holds nulls. A missing startDate, for example, is stored as 0L rather than causing the
        // row to be skipped.
        notifications.insertNotifyProgram(
            AlertEntity(
                programId = notifyProgram.programId?.value ?: "",
                channelId = notifyProgram.channelId?.value ?: "",
                tdtId = notifyProgram.tdtId?.value?.toLong() ?: 0L,
                startDate = notifyProgram.startDate ?: 0L,
                displayName = notifyProgram.programName ?: "",
                imageUrl = notifyProgram.imageUrl.imageUrl ?: "",
                channelLogo = notifyProgram.channelLogo?.imageUrl ?: "",
                channelName = notifyProgram.name ?: "",
                isFingerPrint = notifyProgram.isFingerPrint
            )
        )
    }

    override fun deleteNotification(externalProgramId: String): Int {
        return notifications.deleteNotifyProgram(externalProgramId)
    }

    override fun getNotificationByProgramId(externalProgramId: String): Result2<List<WamAlert>> {
        // A new Failure is built so that it fits the mapped result type, keeping the original
        // error and details. An empty list from the source stays an empty Success.
        return when (val result = notifications.getNotifyByProgramId(externalProgramId)) {
            is Result2.Success -> Result2.Success(result.value.map { AlertMapper.toAlertModel(it) })
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }

    /**
     * The token is kept under FCM_TOKEN in general_prefs, so a later call overwrites it (packageId
     * is not stored), and registered with the TV middleware (RegisterExternalToken).
     */
    override suspend fun registerPushNotificationsToken(token: String, packageId: String) {
        Persistence.putString(fileName = "general_prefs", key = "FCM_TOKEN", value = token)
        // The Lazy is resolved only after the token is saved, so an exception from the middleware
        // call still leaves the stored token in place.
        rightTV.value.registerPushNotificationsToken(token, packageId)
    }

    override fun getPushNotificationsToken(): Result2<String> {
        // A missing key gives a Failure built with no arguments. Any stored string, even an empty
        // one, counts as Success.
        return Persistence.getString(fileName = "general_prefs", key = "FCM_TOKEN")?.let {
            Result2.Success(it)
        } ?: Result2.Failure()
    }

    override fun getAllNotifications(): Result2<List<WamAlert>> {
        // Uses the same conversion as getNotificationByProgramId, applied to every stored alert.
        return when (val result = notifications.getAllNotifyPrograms()) {
            is Result2.Success -> Result2.Success(result.value.map { AlertMapper.toAlertModel(it) })
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }
}
