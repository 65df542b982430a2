/*
 * Room row for the notify_programs table: each alert links a program and its channel by their ids
 * and tdt id, and keeps the start date, display name, image url, channel name and logo, and the
 * finger-print flag.
 */
package com.orange.es.wasabi.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because id is autoGenerate and defaults to 0, an alert built without an id gets a fresh key from
 * Room on insert.
 */
@Entity(tableName = "notify_programs")
data class AlertEntity(
        @ColumnInfo(name = "id")
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        @ColumnInfo(name = "program_id")
        val programId: String,
        @ColumnInfo(name = "external_channel_id")
        val channelId: String,
        @ColumnInfo(name = "tdt_id")
        val tdtId: Long,
        @ColumnInfo(name = "start_date")
        val startDate: Long,
        @ColumnInfo(name = "display_name")
        val displayName: String,
        @ColumnInfo(name = "image_url")
        val imageUrl: String,
        @ColumnInfo(name = "channel_logo")
        val channelLogo: String,
        @ColumnInfo(name = "channel_name")
        val channelName: String,
        @ColumnInfo(name = "is_finger_print")
        val isFingerPrint: Boolean
)
