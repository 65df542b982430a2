/*
 * Implements DownloadsRepository by handing each call to one of two sources with no caching or
 * merging. The two suspend lookups go to the remote source and every other method goes to the
 * local source. Arguments pass through unchanged, except that nullable ids sent to the remote
 * source become empty strings. Results come back to the caller exactly as the source returns them.
 */
package com.orange.es.wasabi.repository.impl

import com.orange.es.wasabi.database.DownloadsDataSource
import com.orange.es.wasabi.model.WAMDownload
import com.orange.es.wasabi.model.WAMDownloadLimits
import com.orange.es.wasabi.model.WAMDownloadState
import com.orange.es.wasabi.model.WAMDownloadStatusCode
import com.orange.es.wasabi.model.WAMVideoDownloadInfo
import com.orange.es.wasabi.remote.DownloadsRemoteDataSource
import com.orange.es.wasabi.repository.DownloadsRepository
import com.orange.es.wasabi.util.Result

/**
 * Holds no state apart from the two sources, so its behaviour depends only on them.
 */
class DownloadsRepositoryImpl(
    private val remote: DownloadsRemoteDataSource,
    private val local: DownloadsDataSource
) : DownloadsRepository {

    override fun addDownload(wamDownload: WAMDownload): Result<WAMDownloadStatusCode> {
        // The status code is returned exactly as the local source reports it.
        return local.addDownload(wamDownload)
    }

    override fun getAllDownloads(): Result<List<WAMDownload>> {
        return local.getAllDownloads()
    }

    override fun getCompleteDownloads(): Result<List<WAMDownload>> {
        return local.getCompleteDownloads()
    }

    override fun getDownloadById(downloadId: String): Result<WAMDownload?> {
        return local.getDownloadById(downloadId)
    }

    /**
     * Null ids are handed on to the remote source as empty strings.
     */
    override suspend fun getDownloadLimits(downloadId: String?, contentProvider: String?): Result<WAMDownloadLimits?> {
        return remote.getDownloadLimits(downloadId.orEmpty(), contentProvider.orEmpty())
    }

    override fun getUncompletedDownloads(): Result<List<WAMDownload>> {
        return local.getUncompletedDownloads()
    }

    /**
     * Each nullable id is mapped separately. For example, (null, "m1", null) reaches the remote
     * source as ("", "m1", "").
     */
    override suspend fun getVideoDownloadInfo(externalId: String?, modelExternalId: String?, serialNumber: String?): Result<WAMVideoDownloadInfo?> {
        return remote.getVideoDownloadInfo(externalId.orEmpty(), modelExternalId.orEmpty(), serialNumber.orEmpty())
    }

    override fun removeAllDownloads() {
        // Only the local source is cleared; nothing is sent to the remote source.
        local.removeAllDownloads()
    }

    override fun removeDownloadById(downloadId: String) {
        local.removeDownloadById(downloadId)
    }

    override fun setDownloadInfo(
        downloadId: String,
        downloadUrl: String,
        token: String,
        licenseUrl: String,
        drm: String
    ) {
        local.setDownloadInfo(downloadId, downloadUrl, token, licenseUrl, drm)
    }

    override fun setDownloadState(downloadId: String, state: WAMDownloadState) {
        // The repository name differs from the local one: this setter delegates to local.setState.
        local.setState(downloadId, state)
    }

    override fun setDownloadingInfo(downloadId: String, progress: Int) {
        local.setDownloadingInfo(downloadId, progress)
    }

    override fun setLicenseEndDate(downloadId: String, licenseEndDate: Long) {
        local.setLicenseEndDate(downloadId, licenseEndDate)
    }

    override fun setPlayingInfo(downloadId: String, url: String) {
        local.setPlayingInfo(downloadId, url)
    }

    override fun setResumePosition(downloadId: String, resumePositon: Int) {
        // The position is stored as given, with no range check at this level.
        local.setResumePosition(downloadId, resumePositon)
    }
}
