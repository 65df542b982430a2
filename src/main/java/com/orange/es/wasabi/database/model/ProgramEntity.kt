/*
 * Room row of the program_v2 table, keyed by the String id; every column is non-null except the
 * last three Long ids.
 */
package com.orange.es.wasabi.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "program_v2"
)
/**
 * notification_id, recording_id and generic_id come last and default to null, so a program can be
 * built by position without them; start_date and end_date are plain Long columns.
 */
data class ProgramEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "flags") val flags: Int,
    @ColumnInfo(name = "parental_level") val parentalLevel: Int,
    @ColumnInfo(name = "start_date") val startDate: Long,
    @ColumnInfo(name = "end_date") val endDate: Long,
    @ColumnInfo(name = "image_url") val imageUrl: String,
    @ColumnInfo(name = "external_channel_id") val externalChannelId: String,
    @ColumnInfo(name = "episode_id") val episodeId: String,
    @ColumnInfo(name = "series_season") val seriesSeason: String,
    @ColumnInfo(name = "notification_id") val notificationId: Long? = null,
    @ColumnInfo(name = "recording_id") val recordingId: Long? = null,
    @ColumnInfo(name = "generic_id") val genericId: Long? = null
)
