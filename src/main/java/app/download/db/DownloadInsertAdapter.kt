/*
 * Binds one DownloadEntity to Room's insert statement for the downloads table. Room takes the SQL
 * from createQuery and then calls bind for each entity it writes. The placeholders are numbered 1
 * to 20 in column order, so bind must fill the same positions. The only shared state is the owning
 * DAO, which supplies the state converter.
 */
package app.download.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.orange.es.wasabi.database.DownloadState
import com.orange.es.wasabi.database.DownloadStateConverter
import app.storage.DownloadEntity

internal class DownloadInsertAdapter(val dao: DownloadDaoImpl) : EntityInsertAdapter<DownloadEntity>() {
    /**
     * INSERT OR REPLACE deletes any row that clashes on a unique key and inserts the new one.
     * Saving a download again with the same key therefore overwrites every column instead of
     * merging. The column list and the twenty placeholders must stay in step with the indexes used
     * in bind.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `downloads` (`id`,`title`,`image_url`,`duration`,`series_id`,`series_name`,`season`,`episode`,`download_size`,`resume_position`,`manifest_url`,`download_url`,`token`,`download_date`,`licence_end_date`,`state`,`download_percentage`,`license_url`,`drm`,`profile_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: DownloadEntity) {
        // Each nullable string is bound as SQL NULL when absent and as text otherwise. For
        // example, a film with no seriesId leaves column 5 NULL.
        val _tmpDownloadId: String? = entity.downloadId
        if (_tmpDownloadId == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmpDownloadId)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpTitle)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpImageUrl)
        }
        // Int fields such as duration, season, episode, resumePosition and downloadPercentage are
        // widened with toLong, because SQLiteStatement binds integers only as Long.
        statement.bindLong(4, entity.duration.toLong())
        val _tmpSeriesId: String? = entity.seriesId
        if (_tmpSeriesId == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpSeriesId)
        }
        val _tmpSeriesName: String? = entity.seriesName
        if (_tmpSeriesName == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpSeriesName)
        }
        statement.bindLong(7, entity.season.toLong())
        statement.bindLong(8, entity.episode.toLong())
        // downloadSize, downloadDate and licenceEndDate are already Long, so they are bound
        // without conversion.
        statement.bindLong(9, entity.downloadSize)
        statement.bindLong(10, entity.resumePosition.toLong())
        val _tmpManifestUrl: String? = entity.manifestUrl
        if (_tmpManifestUrl == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpManifestUrl)
        }
        val _tmpDownloadUrl: String? = entity.downloadUrl
        if (_tmpDownloadUrl == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpDownloadUrl)
        }
        val _tmpToken: String? = entity.token
        if (_tmpToken == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpToken)
        }
        statement.bindLong(14, entity.downloadDate)
        statement.bindLong(15, entity.licenceEndDate)
        // The state has no direct SQLite type, so the DAO's DownloadStateConverter converts it to an
        // integer before binding.
        val _tmp: DownloadState = entity.state
        // The converter is read from the DAO each time an entity is bound.
        val _tmp_1: DownloadStateConverter = dao.__downloadSettings
        // The state is stored as its numeric value
        statement.bindLong(16, _tmp_1.fromDownloadState(_tmp).toLong())
        statement.bindLong(17, entity.downloadPercentage.toLong())
        val _tmpLicenseUrl: String? = entity.licenseUrl
        if (_tmpLicenseUrl == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, _tmpLicenseUrl)
        }
        val _tmpDrm: String? = entity.drm
        if (_tmpDrm == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, _tmpDrm)
        }
        // profileId is a nullable Int, so it needs both the null check and widening. A value of 3
        // is bound as 3L, and null leaves column 20 NULL.
        val _tmpProfileId: Int? = entity.profileId
        if (_tmpProfileId == null) {
            statement.bindNull(20)
        } else {
            statement.bindLong(20, _tmpProfileId.toLong())
        }
    }
}
