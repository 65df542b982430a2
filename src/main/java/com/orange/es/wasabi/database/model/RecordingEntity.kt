/*
 * Room entity mapping one row of the recordings_programs table to a recording's program, channel,
 * schedule, series, image and resume-position data.
 */
package com.orange.es.wasabi.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id key has no autoGenerate, so each insert must carry its own distinct id, and the 0L
 * default is stored as given. The defaultValue settings only add SQL DEFAULT clauses to the
 * schema, which apply to rows written without those columns, such as existing rows when a
 * migration adds them. Kotlin callers must still pass channelId and resumePosition, because the
 * constructor gives them no default.
 */
@Entity(tableName = "recordings_programs")
data class RecordingEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long = 0L,
    @ColumnInfo(name = "external_program_id")
    val externalProgramId: String,
    @ColumnInfo(name = "external_channel_id")
    val externalChannelId: String,
    @ColumnInfo(name = "channelId", defaultValue = "noID")
    val channelId: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "start_date")
    val startDate: Long,
    @ColumnInfo(name = "end_date")
    val endDate: Long,
    @ColumnInfo(name = "pr_level")
    val prLevel: Int,
    @ColumnInfo(name = "pr_name")
    val prName: String,
    @ColumnInfo(name = "flags")
    val flags: Int,
    @ColumnInfo(name = "status")
    val status: Int,
    @ColumnInfo(name = "program_id")
    val programId: Long,
    @ColumnInfo(name = "image_url")
    val imageUrl: String,
    @ColumnInfo(name = "aspect_ratio")
    val aspectRatio: Float,
    @ColumnInfo(name = "series_ticket_id")
    val seriesTicketId: String,
    @ColumnInfo(name = "series_id")
    val seriesId: String,
    @ColumnInfo(name = "series_name")
    val seriesName: String,
    @ColumnInfo(name = "series_season")
    val seriesSeason: String,
    @ColumnInfo(name = "series_number_of_episodes")
    val seriesNumberOfEpisodes: String,
    @ColumnInfo(name = "episode_id")
    val episodeId: String,
    @ColumnInfo(name = "resume_position", defaultValue = "0")
    val resumePosition: Long
)
