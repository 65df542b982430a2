/*
 * Defines the Room table of downloads, one row per id, holding an item's display data, series
 * position, download links, token, dates, progress and state.
 */
package com.orange.es.wasabi.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.orange.es.wasabi.database.DownloadState

/**
 * Room builds rows through this constructor, so each property maps to the column named in its
 * ColumnInfo. Renaming a property leaves the schema unchanged, but changing a column name changes
 * it. Only licenseUrl and drm are var, so they can be reassigned on a loaded instance.
 */
@Entity(tableName = "downloads")
class DownloadEntity(
        @ColumnInfo(name = "id") @PrimaryKey val id: String,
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
        @ColumnInfo(name = "license_url") var licenseUrl: String,
        @ColumnInfo(name = "drm") var drm: String
)
