/*
 * Declares non-suspending recording storage operations: read all, delete all, insert or update one
 * or many, delete by record id, and look up by external program id.
 */
package com.orange.es.wasabi.repository

import com.orange.es.wasabi.model.WAMRecording

interface IRecordingsRepository {
    fun getAllLocalRecordings(): List<WAMRecording>
    fun deleteAllRecordings()
    fun insertOrUpdateRecord(recording: WAMRecording): Long
    fun insertOrUpdateRecordList(list: List<WAMRecording>)
    fun deleteRecordingByRecordId(recordId: Long, deleteSeason: Boolean): Int
    fun getRecordById(externalProgramId: String): MutableList<WAMRecording?>
}
