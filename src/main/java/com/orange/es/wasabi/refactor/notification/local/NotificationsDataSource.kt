/*
 * Implements the notification data source by passing each call to NotificationsDao. Both reads
 * turn an empty list into a Failure carrying DBException("EMPTY_RESULT"), so a Success always
 * holds at least one alert. The insert passes its entity straight through.
 */
package com.orange.es.wasabi.refactor.notification.local

import app.result2.Result2
import app.result2.Result2.Failure
import app.result2.Result2.Success
import com.orange.es.wasabi.database.NotificationsDao
import com.orange.es.wasabi.database.model.AlertEntity
import com.orange.es.wasabi.exception.DBException

class NotificationsDataSource(private val dao: NotificationsDao): ILocalNotificationsDataSource {
    override fun getNotifyByProgramId(externalProgramId: String): Result2<List<AlertEntity>> {
        val alerts = dao.getNotifyByProgramId(externalProgramId)
        // No alert for the id is reported as a Failure rather than an empty Success.
        return if (alerts.isNotEmpty()) Success(alerts) else Failure(DBException("EMPTY_RESULT"))
    }

    override fun getAllNotifyPrograms(): Result2<List<AlertEntity>> {
        val alerts = dao.getAllNotifyPrograms()
        return if (alerts.isNotEmpty()) Success(alerts) else Failure(DBException("EMPTY_RESULT"))
    }

    override fun insertNotifyProgram(alertEntity: AlertEntity) {
        dao.insertNotifyProgram(alertEntity)
    }

    // Returns -1 when there is no program id to delete
    override fun deleteNotifyProgram(externalProgramId: String?): Int =
        externalProgramId?.let { dao.deleteNotifyProgram(it) } ?: -1
}
