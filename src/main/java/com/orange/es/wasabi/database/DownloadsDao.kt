/*
 * Room DAO over the downloads table. Inserts replace conflicting rows, every update and single
 * delete targets rows by id, and an id with no row changes nothing.
 */
package com.orange.es.wasabi.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.orange.es.wasabi.database.model.DownloadEntity

@Dao
interface DownloadsDao {

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so old column values are not
     * merged in. The returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addDownload(download: DownloadEntity): Long?

    @Query("DELETE FROM downloads WHERE id = :id")
    fun removeDownloadById(id: String)

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM downloads WHERE id in (:ids)")
    fun removeDownloadsByIdList(ids: List<String>)

    @Query("DELETE FROM downloads")
    fun removeAll()

    @Query("SELECT * FROM downloads ORDER BY download_date")
    @Transaction
    fun getAllDownloads(): List<DownloadEntity>

    /**
     * state takes the stored integer, that is DownloadState.value.
     */
    @Query("SELECT * FROM downloads WHERE state = :state")
    fun getDownloadsByState(state: Int): List<DownloadEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM downloads WHERE id = :id")
    fun getDownloadById(id: String): DownloadEntity?

    @Query("UPDATE downloads SET download_url = :downloadUrl, token = :token, license_url = :licenseUrl, drm = :drm WHERE id = :id ")
    fun setDownloadInfo(id: String, downloadUrl: String, token: String, licenseUrl: String, drm: String)

    /**
     * Marks a download finished. State 3 is COMPLETE, download_url is cleared to an empty string
     * and the percentage is set to -1.
     */
    @Query("UPDATE downloads SET manifest_url = :url, download_url = '', download_percentage = -1, state = 3 WHERE id = :id ")
    fun setPlayingInfo(id: String, url: String)

    @Query("UPDATE downloads SET download_percentage = :percentage where id = :id")
    fun setDownloadingInfo(id: String, percentage: Int)

    @Query("UPDATE downloads SET licence_end_date = :licenseEndDate WHERE id = :id ")
    fun setLicenseEndDate(id: String, licenseEndDate: Long)

    @Query("UPDATE downloads SET resume_position = :resumePosition WHERE id = :id")
    fun setResumePosition(id: String, resumePosition: Int)

    @Query("UPDATE downloads SET state = :downloadState WHERE id = :id")
    fun setState(id: String, downloadState: Int)
}
