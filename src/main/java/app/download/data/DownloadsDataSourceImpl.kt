package app.download.data

import app.download.db.AuthSource
import app.download.model.DownloadId
import com.orange.es.wasabi.database.DownloadState
import app.download.model.WamDownload
import app.mapper.toDownloadItem
import app.storage.DownloadEntity
import com.orange.es.repository.datasource.download.DownloadsDataSource
import com.orange.es.wasabi.exception.DBException
import com.orange.es.wasabi.util.Result

class DownloadsDataSourceImpl(private val downloadDao: AuthSource) : DownloadsDataSource {

    override fun getDownloadById(id: String): Result<WamDownload> {
        // A null entity means no row matched the id, and callers get an EMPTY_RESULT error rather
        // than a null success.
        return when (val downloadEntity = downloadDao.getDownloadById(id)) {
            null -> Result.Error(exception = DBException("EMPTY_RESULT"))
            else -> Result.Success(downloadEntity.toDownloadItem())
        }
    }

    override fun getAllDownloads(): Result<List<WamDownload>> {
        val downloadsEntityList = downloadDao.getAllDownloads()
        return when {
            // Both a null list and an empty list give the same EMPTY_RESULT error, so having no
            // downloads never shows up as a successful empty list.
            downloadsEntityList.isNullOrEmpty() -> Result.Error(exception = DBException("EMPTY_RESULT"))
            else -> Result.Success(downloadsEntityList.map { it.toDownloadItem() })
        }
    }

    override fun getCompleteDownloads(): Result<List<WamDownload>> {
        // raw state value as stored by the dao
        val downloadsEntityList = downloadDao.getDownloadsByState(3)
        return when {
            downloadsEntityList.isNullOrEmpty() -> Result.Error(exception = DBException("EMPTY_RESULT"))
            else -> Result.Success(downloadsEntityList.map { it.toDownloadItem() })
        }
    }

    /**
     * The result lists rows in query order: all rows with state 1, then 0, then 2, then 6. Each
     * state is a separate DAO call.
     */
    override fun getUncompletedDownloads(): Result<List<WamDownload>> {
        // raw state values as stored by the dao
        val uncompletedDownloadList =
            downloadDao.getDownloadsByState(1) +
                    downloadDao.getDownloadsByState(0) +
                    downloadDao.getDownloadsByState(2) +
                    downloadDao.getDownloadsByState(6)
        // Only isEmpty is checked here because the list built with the plus operator is never
        // null.
        return when {
            uncompletedDownloadList.isEmpty() -> Result.Error(exception = DBException("EMPTY_RESULT"))
            else -> Result.Success(uncompletedDownloadList.map { it.toDownloadItem() })
        }
    }

    override fun addDownload(wamDownload: WamDownload): Result<DownloadId> {
        // Any non-null insert result is turned into DownloadId.INSERTED, and the returned entity
        // itself is discarded. A null licenseUrl or drm is stored as an empty string, and
        // profileId is null when the download has no profile.
        val downloadEntity = downloadDao.insertDownload(
            DownloadEntity(
                downloadId = wamDownload.id,
                title = wamDownload.title,
                imageUrl = wamDownload.image,
                duration = wamDownload.duration,
                seriesId = wamDownload.seriesId,
                seriesName = wamDownload.seriesName,
                season = wamDownload.season,
                episode = wamDownload.episode,
                downloadSize = wamDownload.downloadSize,
                resumePosition = wamDownload.resumePosition,
                manifestUrl = wamDownload.manifestUrl,
                downloadUrl = wamDownload.downloadUrl,
                token = wamDownload.token,
                downloadDate = wamDownload.downloadDate,
                licenceEndDate = wamDownload.licenceEndDate,
                state = wamDownload.state,
                downloadPercentage = wamDownload.downloadPercentage,
                licenseUrl = wamDownload.licenseUrl.orEmpty(),
                drm = wamDownload.drm.orEmpty(),
                profileId = wamDownload.profile?.id,
            ))?.let { DownloadId.INSERTED }

        // A null insert result is reported as INSERTION_ERROR.
        return when (downloadEntity) {
            null -> return Result.Error(exception = DBException("INSERTION_ERROR"))
            else -> Result.Success(downloadEntity)
        }
    }

    override fun setResumePosition(id: String, position: Int) {
        downloadDao.setResumePosition(id, position)
    }

    override fun setDownloadingInfo(id: String, percentage: Int) {
        downloadDao.setDownloadingInfo(id, percentage)
    }

    override fun setDownloadInfo(
        id: String,
        downloadUrl: String,
        token: String,
        licenseUrl: String,
        drm: String
    ) {
        return downloadDao.setDownloadInfo(id, downloadUrl, token, licenseUrl, drm)
    }


    override fun setState(id: String, state: DownloadState) {
        // The DAO takes the state's value first and the id second, the reverse of the other
        // setters.
        downloadDao.updateStateById(state.value, id)
    }

    override fun setPlayingInfo(id: String, url: String) {
        downloadDao.setPlayingInfo(id, url)
    }

    override fun setLicenseEndDate(id: String, licenceEndDate: Long) {
        downloadDao.setLicenseEndDate(id, licenceEndDate)
    }

    override fun removeDownloadById(id: String) {
        downloadDao.removeDownloadById(id)
    }

    override fun removeAllDownloads() {
        // Clears every stored download, whatever its state.
        downloadDao.deleteAll()
    }
}
