/*
 * Declares the operations on download records: adding, listing, finding and removing them, setting
 * single fields of a record by its id, and two suspend lookups for download limits and video
 * download info. Queries and additions return a Result, but removals and setters return nothing,
 * so callers get no report of their outcome.
 */
package com.orange.es.wasabi.repository

import com.orange.es.wasabi.model.WAMDownload
import com.orange.es.wasabi.model.WAMDownloadLimits
import com.orange.es.wasabi.model.WAMDownloadState
import com.orange.es.wasabi.model.WAMDownloadStatusCode
import com.orange.es.wasabi.model.WAMVideoDownloadInfo
import com.orange.es.wasabi.util.Result

interface DownloadsRepository {
    fun addDownload(wamDownload: WAMDownload): Result<WAMDownloadStatusCode>
    fun getAllDownloads(): Result<List<WAMDownload>>
    fun getCompleteDownloads(): Result<List<WAMDownload>>
    fun getDownloadById(downloadId: String): Result<WAMDownload?>
    /**
     * This is a suspend function and must be called from a coroutine, as must
     * getVideoDownloadInfo. Its ids are nullable, unlike the non-null String ids the other methods
     * take.
     */
    suspend fun getDownloadLimits(downloadId: String?, contentProvider: String?): Result<WAMDownloadLimits?>
    fun getUncompletedDownloads(): Result<List<WAMDownload>>
    suspend fun getVideoDownloadInfo(externalId: String?, modelExternalId: String?, serialNumber: String?): Result<WAMVideoDownloadInfo?>
    fun removeAllDownloads()
    fun removeDownloadById(downloadId: String)
    fun setDownloadInfo(downloadId: String, downloadUrl: String, token: String, licenseUrl: String, drm: String)
    fun setDownloadState(downloadId: String, state: WAMDownloadState)
    fun setDownloadingInfo(downloadId: String, progress: Int)
    fun setLicenseEndDate(downloadId: String, licenseEndDate: Long)
    fun setPlayingInfo(downloadId: String, url: String)
    fun setResumePosition(downloadId: String, resumePositon: Int)
}
