/*
 * Defines the Room entity stored in the my_recordings table, one row per recording with its
 * program and channel identifiers, schedule times, parental rating, flags, status and resume
 * position.
 */
package com.orange.es.wasabi.rtv.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id has a default; every other column must be given when building a row, and id is the
 * primary key without auto-generation.
 */
@Entity(tableName = "my_recordings")
data class RecordingTicket(@PrimaryKey val id: Long = 0,
                           val programExternalId: String, val channelExternalId: String, val channelId: String,
                           val name: String, val description: String,
                           val startDate: Long, val endDate: Long,
                           val prLevel: Int, val prName: String,
                           val flags: Int, val status: Int,
                           val programId: Long, val resumePosition: Long, val windowEnd: Long,
                           val isBlocked: Boolean)
