/*
 * Implements DownloadRepository by forwarding each call unchanged to one of two sources: the local
 * DownloadsDataSource for stored download records, their state, progress, license end date and
 * resume position, and the remote DownloadsRemoteDataSource for download limits and video download
 * info. Only the two remote calls are suspend functions. The local reads hand back local's Result
 * values as they are, and the setters return nothing to the caller.
 */
package com.orange.es.repository.repositoryimpl

import com.orange.es.repository.datasource.download.DownloadsDataSource
import com.orange.es.wasabi.model.WAMDownloadLimits
import com.orange.es.wasabi.model.WAMVideoDownloadInfo
import com.orange.es.wasabi.remote.DownloadsRemoteDataSource
import com.orange.es.wasabi.util.Result

import app.api2.DownloadRepository
import app.download.model.DownloadId
import com.orange.es.wasabi.database.DownloadState
import app.download.model.WamDownload

class DownloadsRepositoryImpl(
    private val remote: DownloadsRemoteDataSource,
    private val local: DownloadsDataSource
) : DownloadRepository {

    /**
     * The DownloadId comes from local, and this class adds no checks of its own.
     */
    override fun addDownload(wamDownload: WamDownload): Result<DownloadId> {
        return local.addDownload(wamDownload)
    }

    override fun setDownloadInfo(
        downloadId: String,
        downloadUrl: String,
        token: String,
        licenseUrl: String,
        drm: String
    ) {
        local.setDownloadInfo(
            downloadId,
            downloadUrl,
            token,
            licenseUrl,
            drm
        )
    }

    override fun setPlayingInfo(downloadId: String, url: String) {
        local.setPlayingInfo(downloadId, url)
    }

    /**
     * Maps onto local.setState, the one setter whose name differs from the data source method it
     * calls.
     */
    override fun setDownloadState(downloadId: String, state: DownloadState) {
        local.setState(downloadId, state)
    }

    override fun setDownloadingInfo(downloadId: String, progress: Int) {
        local.setDownloadingInfo(downloadId, progress)
    }

    override fun setLicenseEndDate(downloadId: String, licenseEndDate: Long) {
        local.setLicenseEndDate(downloadId, licenseEndDate)
    }

    /**
     * resumePositon is passed on as given, so local decides how it is read.
     */
    override fun setResumePosition(downloadId: String, resumePositon: Int) {
        local.setResumePosition(downloadId, resumePositon)
    }

    override fun getAllDownloads(): Result<List<WamDownload>> {
        return local.getAllDownloads()
    }

    override fun getUncompletedDownloads(): Result<List<WamDownload>> {
        return local.getUncompletedDownloads()
    }

    override fun getCompleteDownloads(): Result<List<WamDownload>> {
        return local.getCompleteDownloads()
    }

    /**
     * Has no override, so it is not part of DownloadRepository and only callers holding this
     * concrete type can reach it.
     */
    fun removeAllDownloads() {
        local.removeAllDownloads()
    }

    /**
     * This is one of the two network-backed calls, hence suspend, and the remote result is
     * returned unchanged.
     */
    override suspend fun getDownloadLimits(
        downloadId: String,
        contentProvider: String
    ): Result<WAMDownloadLimits> {
        return remote.getDownloadLimits(downloadId, contentProvider)
    }

    override suspend fun getVideoDownloadInfo(
        externalId: String,
        modelExternalId: String,
        serialNumber: String
    ): Result<WAMVideoDownloadInfo> {
        return remote.getVideoDownloadInfo(externalId, modelExternalId, serialNumber)
    }

    override fun getDownloadById(downloadId: String): Result<WamDownload> {
        return local.getDownloadById(downloadId)
    }

    /**
     * Returns nothing, so a caller cannot tell from here whether the id was found.
     */
    override fun removeDownloadById(downloadId: String) {
        local.removeDownloadById(downloadId)
    }

}
