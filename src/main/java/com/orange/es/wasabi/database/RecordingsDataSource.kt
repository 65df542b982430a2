package com.orange.es.wasabi.database

import com.orange.es.wasabi.model.WAMRecording

/**
 * Interface class providing functions for the local database related to the operations on programs recordings.
 */
interface RecordingsDataSource {
    fun getAllLocalRecordings() : List<WAMRecording>
    fun deleteAllRecordings()
    fun getRecordById(externalProgramId: String): List<WAMRecording>

    /**
     * deleteSeason also removes every recording that shares the series ticket of the given one.
     */
    fun deleteRecordingByRecordId(recordId: Long, deleteSeason: Boolean) :Int
    /**
     * Returns the new row id, or -1 when an existing row was updated.
     */
    fun insertOrUpdateRecord(recording: WAMRecording) :Long
    fun insertOrUpdateRecordList(list :List<WAMRecording>)
}
