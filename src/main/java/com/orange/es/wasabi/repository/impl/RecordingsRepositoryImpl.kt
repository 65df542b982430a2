/*
 * Implements IRecordingsRepository by delegating each call to the injected RecordingsDataSource.
 * Values are returned unchanged except in getRecordById, which copies its result into a new
 * mutable list.
 */
package com.orange.es.wasabi.repository.impl

import com.orange.es.wasabi.database.RecordingsDataSource
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.repository.IRecordingsRepository

class RecordingsRepositoryImpl(private val recordings: RecordingsDataSource): IRecordingsRepository {

    override fun getAllLocalRecordings(): List<WAMRecording> {
        return recordings.getAllLocalRecordings()
    }

    override fun deleteAllRecordings() {
        recordings.deleteAllRecordings()
    }

    override fun insertOrUpdateRecord(recording: WAMRecording): Long {
        return recordings.insertOrUpdateRecord(recording)
    }

    override fun insertOrUpdateRecordList(list: List<WAMRecording>) {
        return recordings.insertOrUpdateRecordList(list)
    }

    override fun deleteRecordingByRecordId(recordId: Long, deleteSeason: Boolean): Int {
        return recordings.deleteRecordingByRecordId(recordId, deleteSeason)
    }

    override fun getRecordById(externalProgramId: String): MutableList<WAMRecording?> {
        // toMutableList builds a new list, so callers can add or remove entries without touching
        // the list the data source returned. The element type widens to nullable to match the
        // interface.
        return recordings.getRecordById(externalProgramId).toMutableList<WAMRecording?>()
    }
}
