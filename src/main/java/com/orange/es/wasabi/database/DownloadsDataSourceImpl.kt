/*
 * Implements the download data source over the Room DAO. Reads map each DownloadEntity to
 * WAMDownload and wrap the list in a Result. An empty or missing read becomes a DBException error.
 * Writes pass straight through to the DAO; only setState first converts the domain state to its
 * stored integer.
 */
package com.orange.es.wasabi.database

import com.orange.es.wasabi.exception.DBException
import com.orange.es.wasabi.mapper.map
import com.orange.es.wasabi.mapper.toDownloadEntity
import com.orange.es.wasabi.mapper.toWamDownload
import com.orange.es.wasabi.model.WAMDownload
import com.orange.es.wasabi.model.WAMDownloadState
import com.orange.es.wasabi.model.WAMDownloadStatusCode
import com.orange.es.wasabi.util.Result

class DownloadsDataSourceImpl(private val downloadDao: DownloadsDao) : DownloadsDataSource {

    /**
     * An empty table is reported as an EMPTY_RESULT error, not an empty success. The download_date
     * order from the DAO is kept.
     */
    override fun getAllDownloads(): Result<List<WAMDownload>> = downloadDao.getAllDownloads()?.let { downloads ->
        if (downloads.isEmpty()) {
            Result.Error(exception = DBException("EMPTY_RESULT"))
        } else {
            Result.Success(downloads.map {
                downloadModel -> downloadModel.toWamDownload()
            })
        }
    }?: Result.Error(exception = DBException("EMPTY_RESULT"))

    /**
     * A missing id gives an EMPTY_RESULT error.
     */
    override fun getDownloadById(id: String): Result<WAMDownload> = downloadDao.getDownloadById(id)?.let {
        Result.Success(it.toWamDownload())
    }?: Result.Error(exception = DBException("EMPTY_RESULT"))

    /**
     * Success follows whenever the DAO returns a row id. Because of REPLACE, an existing id is
     * overwritten and still reported as INSERTED.
     */
    override fun addDownload(wamDownload: WAMDownload): Result<WAMDownloadStatusCode> = downloadDao.addDownload(wamDownload.toDownloadEntity())?.let {
        Result.Success(WAMDownloadStatusCode.INSERTED)
    }?: Result.Error(exception = DBException("INSERTION_ERROR"))

    override fun setDownloadInfo(id: String, downloadUrl: String, token: String, licenseUrl: String, drm: String) {
        downloadDao.setDownloadInfo(id, downloadUrl, token, licenseUrl, drm)
    }


    /**
     * Runs four queries and concatenates them in the order DOWNLOADING, TO_DOWNLOAD, PAUSE,
     * PREPARING, so the list is grouped by state rather than by date. COMPLETE, UNAVAILABLE and
     * ERROR rows are left out; for example, one PAUSE row and one ERROR row give a one-item
     * success.
     */
    override fun getUncompletedDownloads(): Result<List<WAMDownload>> = (downloadDao.getDownloadsByState(DownloadState.DOWNLOADING.value) +
            downloadDao.getDownloadsByState(DownloadState.TO_DOWNLOAD.value) +
            downloadDao.getDownloadsByState(DownloadState.PAUSE.value) +
            downloadDao.getDownloadsByState(DownloadState.PREPARING.value))
    .let { downloads ->
        if (downloads.isEmpty()) {
            Result.Error(exception = DBException("EMPTY_RESULT"))
        } else {
            Result.Success(downloads.map {
                downloadModel -> downloadModel.toWamDownload()
            })
        }
    }

    /**
     * Only state COMPLETE (3) counts here, which is also the state setPlayingInfo writes.
     */
    override fun getCompleteDownloads(): Result<List<WAMDownload>> = downloadDao.getDownloadsByState(DownloadState.COMPLETE.value)?.let { downloads ->
        if (downloads.isEmpty()) {
            Result.Error(exception = DBException("EMPTY_RESULT"))
        } else {
            Result.Success(downloads.map {
                downloadModel -> downloadModel.toWamDownload()
            })
        }
    }?: Result.Error(exception = DBException("EMPTY_RESULT"))

    override fun removeAllDownloads() {
        downloadDao.removeAll()
    }

    override fun removeDownloadById(id: String) {
        downloadDao.removeDownloadById(id)
    }

    override fun setDownloadingInfo(id: String, percentage: Int) {
        downloadDao.setDownloadingInfo(id, percentage)
    }

    override fun setLicenseEndDate(id: String, licenseEndDate: Long) {
        downloadDao.setLicenseEndDate(id, licenseEndDate)
    }

    /**
     * Besides storing the manifest URL, this marks the row COMPLETE, clears its download URL and
     * sets its percentage to -1.
     */
    override fun setPlayingInfo(id: String, url: String) {
        downloadDao.setPlayingInfo(id, url)
    }

    override fun setResumePosition(id: String, resumePosition: Int) {
        downloadDao.setResumePosition(id, resumePosition)
    }

    /**
     * The value of the mapper's result is the integer written to the state column.
     */
    override fun setState(id: String, state: WAMDownloadState) {
        downloadDao.setState(id, state.map().value)
    }
}
