/*
 * Declares the contract for storing and reading downloads. Queries return Result-wrapped lists or
 * a single WamDownload, and addDownload returns the new DownloadId. The setters each update one
 * stored download, found by its string id, with URL, license, playback, progress or state details.
 */
package com.orange.es.repository.datasource.download

import app.download.model.DownloadId
import com.orange.es.wasabi.database.DownloadState
import app.download.model.WamDownload
import com.orange.es.wasabi.util.Result

/**
 * Basic operations on downloads.
 */
interface DownloadsDataSource {

    fun getAllDownloads(): Result<List<WamDownload>>

    fun getUncompletedDownloads(): Result<List<WamDownload>>

    fun getCompleteDownloads(): Result<List<WamDownload>>

    fun getDownloadById(id: String): Result<WamDownload>

    fun addDownload(wamDownload: WamDownload): Result<DownloadId>

    /**
     * Returns nothing, so callers get no signal of whether the id existed.
     */
    fun removeDownloadById(id: String)

    fun removeAllDownloads()

    fun setDownloadInfo(id: String, downloadUrl: String, token: String,
                        licenseUrl: String, drm: String)

    fun setResumePosition(id: String, resumePosition: Int)

    fun setPlayingInfo(id: String, url: String)

    fun setState(id: String, state: DownloadState)

    fun setDownloadingInfo(id: String, percentage: Int)

    fun setLicenseEndDate(id: String, licenseEndDate: Long)
}
