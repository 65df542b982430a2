/*
 * Defines the Room table "downloads", where each row records one downloaded item. A row holds
 * series, season and episode data, sizes and progress, playback and licence URLs, the token, dates
 * and state, plus an optional link to a profile. DownloadWithProfile reads it together with its
 * profile.
 */
package app.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.orange.es.wasabi.database.DownloadState

/**
 * The primary key column is "id", but the Kotlin property is downloadId. Because this is not a
 * data class, two instances are equal only if they are the same object. Queries must use the
 * column names given here, such as "image_url".
 */
@Entity(tableName = "downloads")
class DownloadEntity(
    @PrimaryKey @ColumnInfo(name = "id") val downloadId: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "image_url") val imageUrl: String,
    @ColumnInfo(name = "duration") val duration: Int,
    @ColumnInfo(name = "series_id") val seriesId: String,
    @ColumnInfo(name = "series_name") val seriesName: String,
    @ColumnInfo(name = "season") val season: Int,
    @ColumnInfo(name = "episode") val episode: Int,
    @ColumnInfo(name = "download_size") val downloadSize: Long,
    @ColumnInfo(name = "resume_position") val resumePosition: Int,
    @ColumnInfo(name = "manifest_url") val manifestUrl: String,
    @ColumnInfo(name = "download_url") val downloadUrl: String,
    @ColumnInfo(name = "token") val token: String,
    @ColumnInfo(name = "download_date") val downloadDate: Long,
    @ColumnInfo(name = "licence_end_date") val licenceEndDate: Long,
    @ColumnInfo(name = "state") val state: DownloadState,
    @ColumnInfo(name = "download_percentage") val downloadPercentage: Int,
    @ColumnInfo(name = "license_url") val licenseUrl: String,
    @ColumnInfo(name = "drm") val drm: String,
    @ColumnInfo(name = "profile_id") val profileId: Int?,

    )
