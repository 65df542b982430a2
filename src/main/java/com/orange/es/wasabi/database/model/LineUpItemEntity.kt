/*
 * Holds one channel line-up row as Room reads it, binding each property to a column by its
 * @ColumnInfo name rather than by its Kotlin name, so a renamed column string changes the mapping
 * while a renamed property does not. Each row pairs fixed channel data (names, logo, remote
 * number, tuning identifiers, subscription, favorite and lock state) with the current program and
 * the next program's title and times. Without @Entity, the class defines no table of its own.
 */
package com.orange.es.wasabi.database.model

import androidx.room.ColumnInfo

/**
 * Program fields are nullable, so a channel with no current or next program still forms a row.
 * Defaults cover the state flags and some identifiers, but channelPRL, flags and the program
 * fields must always be passed explicitly.
 */
data class LineUpItemEntity(
    @ColumnInfo(name = "channel_name")
    val channelName: String,
    @ColumnInfo(name = "channel_short_name")
    val shortName: String,
    @ColumnInfo(name = "tdt_id")
    val tdt_id: Long,
    @ColumnInfo(name = "external_channel_id")
    val externalChannelId:String,
    @ColumnInfo(name = "category")
    val category:String,
    @ColumnInfo(name = "channel_parental_rating")
    val channelPRL:Int?,
    @ColumnInfo(name = "logo")
    val channelLogo:String,
    @ColumnInfo(name = "number")
    val rcNumber: Int,
    @ColumnInfo(name = "is_subscribed")
    val subscribed: Boolean = false,
    @ColumnInfo(name = "is_favorite")
    val isFav: Boolean? = false,
    @ColumnInfo(name = "is_locked")
    val isLocked: Boolean = false,
    @ColumnInfo(name = "flags")
    val flags: Int?,
    @ColumnInfo(name = "is_from_platform")
    val isFromPlatform: Boolean = false,
    @ColumnInfo(name = "nrs_id")
    val NRS_External_ID: String? = null,
    @ColumnInfo(name = "slg")
    val SLG: String? = null,
    @ColumnInfo(name = "lcn")
    val LCN: String? = null,
    @ColumnInfo(name = "original_network")
    val originalNetworkId: String?,
    @ColumnInfo(name = "service_id")
    val serviceId: String?,
    @ColumnInfo(name = "transport_stream_id")
    val transportStreamId: String?,
    @ColumnInfo(name = "source_type")
    val sourceType: String?,
    @ColumnInfo(name = "program_id")
    val programId: String?,
    @ColumnInfo(name = "name")
    val programName: String?,
    @ColumnInfo(name = "program_image")
    val programImage: String?,
    @ColumnInfo(name = "start_date")
    val startDate: Long?,
    @ColumnInfo(name = "end_date")
    val endDate: Long?,
    @ColumnInfo(name = "program_parental_level")
    val programPRL: Int?,
    @ColumnInfo(name = "is_finger_print")
    val isFingerPrint: Boolean?,
    @ColumnInfo(name = "next_program")
    val nextProgram: String? = null,
    @ColumnInfo(name = "next_start_date")
    val nextStartDate: Long? = null,
    @ColumnInfo(name = "next_end_date")
    val nextEndDate: Long? = null
)
