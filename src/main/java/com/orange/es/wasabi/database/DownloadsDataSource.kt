/*
 * Contract for download persistence in domain terms. Reads and inserts return a Result of success
 * or error, while the other writes return nothing. Callers pass WAMDownload and WAMDownloadState
 * and never see stored entities or integers.
 */
package com.orange.es.wasabi.database

import com.orange.es.wasabi.model.WAMDownload
import com.orange.es.wasabi.model.WAMDownloadState
import com.orange.es.wasabi.model.WAMDownloadStatusCode
import com.orange.es.wasabi.util.Result

interface DownloadsDataSource {

    fun getAllDownloads(): Result<List<WAMDownload>>

    fun getDownloadById(id: String): Result<WAMDownload>

    /**
     * On success, the result carries a status code rather than the stored download.
     */
    fun addDownload(wamDownload: WAMDownload): Result<WAMDownloadStatusCode>

    fun setDownloadInfo(id: String, downloadUrl: String, token: String, licenseUrl: String, drm: String)

    fun getUncompletedDownloads(): Result<List<WAMDownload>>

    fun getCompleteDownloads(): Result<List<WAMDownload>>

    fun removeAllDownloads()

    fun removeDownloadById(id: String)

    fun setDownloadingInfo(id: String, percentage: Int)

    fun setLicenseEndDate(id: String, licenseEndDate: Long)

    fun setPlayingInfo(id: String, url: String)

    fun setResumePosition(id: String, resumePosition: Int)

    fun setState(id: String, state: WAMDownloadState)

}
