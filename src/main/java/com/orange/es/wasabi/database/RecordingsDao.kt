/*
 * Room DAO for the recordings_programs table. Inserts use IGNORE, and the insertOrUpdate helpers
 * treat the -1 row id that an ignored insert returns as a signal to update instead, giving an
 * upsert inside one transaction. deleteLocalRecords can widen a delete from one recording to its
 * whole series ticket.
 */
package com.orange.es.wasabi.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.orange.es.wasabi.database.model.RecordingEntity

@Dao
interface RecordingsDao {

    @Query("SELECT * FROM recordings_programs ORDER BY start_date DESC")
    fun getAllLocalRecordings() : List<RecordingEntity>

    @Query("DELETE FROM recordings_programs")
    fun deleteAllRecordings()

    @Query("SELECT series_ticket_id FROM recordings_programs WHERE id == :recordId")
    fun getCurrentTicketSeries(recordId: Long):Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertRecording(recording: RecordingEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllRecording(list: List<RecordingEntity>):List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertRecordingFromNPVR(list: List<RecordingEntity>)

    @Update
    fun updateRecording(recording: RecordingEntity)

    @Update
    fun updateRecordings(list: List<RecordingEntity>)

    @Transaction
    fun insertOrUpdateRecord(recording: RecordingEntity): Long {
        val id = insertRecording(recording)
        // -1 means a conflict made the insert be ignored, so @Update rewrites the existing row
        // matched by primary key; the returned id stays -1.
        if (id == -1L) updateRecording(recording)
        return id
    }

    @Transaction
    fun insertOrUpdateRecordList(list: List<RecordingEntity>){
        val idsList = insertAllRecording(list)
        val listToUpdate= mutableListOf<RecordingEntity>()
        // For example, three recordings with returned ids [5, -1, 7] put only the second into
        // listToUpdate.
        idsList.forEachIndexed { index, recording ->
            if (recording == -1L) listToUpdate.add(list[index])
        }
        if(listToUpdate.isNotEmpty()) updateRecordings(listToUpdate)
    }

    @Query("SELECT * FROM recordings_programs WHERE external_program_id = :externalProgramId")
    fun getRecordById(externalProgramId: String): List<RecordingEntity>

    @Query("DELETE FROM recordings_programs WHERE series_ticket_id == :seriesTicketId")
    fun removeAllRecordFromSerie(seriesTicketId: Long)

    @Query("DELETE FROM recordings_programs WHERE id == :recordId")
    fun deleteRecordingByRecordId(recordId: Long) :Int

    fun deleteLocalRecords(recordId: Long, deleteSeason: Boolean):Int {
        if(deleteSeason){
            val currentSeriesTicket = getCurrentTicketSeries(recordId)
            removeAllRecordFromSerie(currentSeriesTicket)
        }
        return deleteRecordingByRecordId(recordId)
    }
}
