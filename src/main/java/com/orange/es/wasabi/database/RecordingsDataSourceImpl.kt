/*
 * Adapts RecordingsDao to the WAMRecording model. Each method maps entities to or from
 * WAMRecording with the mapper extensions and forwards the call to the DAO, adding no other logic.
 */
package com.orange.es.wasabi.database

import com.orange.es.wasabi.mapper.toRecordingEntity
import com.orange.es.wasabi.mapper.toWamRecording
import com.orange.es.wasabi.model.WAMRecording

/**
 * Implementation class of the [RecordingsDataSource] where we implement the database methods related to the
 * operations on programs recordings.
 */
class RecordingsDataSourceImpl (private val recordingsDao: RecordingsDao) : RecordingsDataSource {

    override fun getAllLocalRecordings(): List<WAMRecording> {
        return recordingsDao.getAllLocalRecordings().map { it.toWamRecording() }
    }

    override fun deleteAllRecordings() {
        recordingsDao.deleteAllRecordings()
    }

    override fun getRecordById(externalProgramId: String): List<WAMRecording> {
        return recordingsDao.getRecordById(externalProgramId).map { it.toWamRecording() }
    }
    /**
     * With deleteSeason set, the whole series is removed first, so the returned count can be 0
     * even though the recording was deleted.
     */
    override fun deleteRecordingByRecordId(recordId: Long, deleteSeason: Boolean):Int {
        return recordingsDao.deleteLocalRecords(recordId, deleteSeason)
    }

    override fun insertOrUpdateRecord(recording: WAMRecording) :Long {
        return recordingsDao.insertOrUpdateRecord(recording.toRecordingEntity())
    }

    override fun insertOrUpdateRecordList(list :List<WAMRecording>){
        // The whole list is mapped first and passed in one call, so the upsert runs in a single
        // DAO transaction.
        recordingsDao.insertOrUpdateRecordList(list.map { it.toRecordingEntity() })
    }

}
