/*
 * Room DAO for the notify_programs table: it lists alerts by ascending start date, finds or
 * deletes them by program id, and inserts new alerts.
 */
package com.orange.es.wasabi.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.orange.es.wasabi.database.model.AlertEntity

@Dao
interface NotificationsDao {

    @Query("SELECT * from notify_programs ORDER BY start_date ASC ")
    fun getAllNotifyPrograms(): List<AlertEntity>

    @Query("SELECT * from notify_programs WHERE program_id = :externalProgramId")
    fun getNotifyByProgramId(externalProgramId: String): List<AlertEntity>

    /**
     * Returns the number of rows deleted, which is 0 when none match.
     */
    @Query("DELETE FROM notify_programs WHERE program_id= :externalProgramId")
    fun deleteNotifyProgram(externalProgramId: String): Int

    @Insert
    fun insertNotifyProgram(alertEntity: AlertEntity)
}
