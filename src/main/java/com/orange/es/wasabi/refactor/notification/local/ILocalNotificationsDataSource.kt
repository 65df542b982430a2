/*
 * Declares reads, an insert and a delete for stored program alerts; reads wrap their lists in
 * Result2, while delete returns a plain Int.
 */
package com.orange.es.wasabi.refactor.notification.local

import app.result2.Result2
import com.orange.es.wasabi.database.model.AlertEntity

interface ILocalNotificationsDataSource {
    fun getNotifyByProgramId(externalProgramId: String): Result2<List<AlertEntity>>
    fun getAllNotifyPrograms(): Result2<List<AlertEntity>>
    fun insertNotifyProgram(alertEntity: AlertEntity)
    fun deleteNotifyProgram(externalProgramId: String?): Int
}
