package com.orange.es.wasabi.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Class which contains all channel's useful fields.
 * @property id Channel's identifier.
 * @property name Channel's name.
 * @property shortName Channel's short name.
 * @property number Channel's number.
 * @property category Category of the channel.
 * @property parentalRating Channel's parental rating if existing.
 * @property logo Channel's logo image url.
 * @property isLocked Flag indicating whether channel is locked or not.
 * @property isFav Flag indicating whether channel is favorite or not.
 * @property sourceType Source type of the channel.
 */
@Entity(tableName = "channel_v2")
class ChannelEntity (
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "tdt_id")
    val tdt_id: Long,
    @ColumnInfo(name = "channel_name")
    val name: String,
    @ColumnInfo(name = "channel_short_name")
    val shortName: String,
    @ColumnInfo(name = "number")
    val number: Int,
    @ColumnInfo(name = "category")
    val category: String,
    @ColumnInfo(name = "parental_rating")
    val parentalRating: Int?,
    @ColumnInfo(name = "logo")
    val logo: String,
    @ColumnInfo(name = "flags")
    val flags: Int?,
    @ColumnInfo(name = "slg")
    val SLG: String? = null,
    @ColumnInfo(name = "lcn")
    val LCN: String? = null,
    @ColumnInfo(name = "nrs_id")
    val NRS_External_ID: String? = null,
    @ColumnInfo(name = "is_favorite")
    val isFav: Boolean = false,
    @ColumnInfo(name = "is_subscribed")
    val isSubscribed: Boolean = false,
    @ColumnInfo(name = "is_locked")
    val isLocked: Boolean = false,
    @ColumnInfo(name = "is_from_platform")
    val isFromPlatform: Boolean = false,
    @ColumnInfo(name = "is_enabled")
    val isEnabled: Boolean = false,
    @ColumnInfo(name = "original_network")
    val originalNetworkId: String?,
    @ColumnInfo(name = "service_id")
    val serviceId: String?,
    @ColumnInfo(name = "transport_stream_id")
    val transportStreamId: String?,
    @ColumnInfo(name = "source_type")
    val sourceType: String?,
    @ColumnInfo(name = "is_recordable")
    val isRecordable: Boolean = false,
    @ColumnInfo(name = "is_catchup")
    val isCatchupEnabled: Boolean = false,
    @ColumnInfo(name = "is_stvod")
    val isStartOverEnabled: Boolean = false,
    @ColumnInfo(name = "is_finger_print")
    val isFingerPrint: Boolean = false,
    @ColumnInfo(name = "is_interactive")
    val isInteractive: Boolean = false,
    @ColumnInfo(name = "interactive_url")
    val interactiveUrl: String?,
    @ColumnInfo(name = "encoding")
    val encoding: String?,
    @ColumnInfo(name = "channel_das")
    val channelDAS: Boolean,
    @ColumnInfo(name = "channel_das_context_parameters")
    val channelDASContextParameters: String?
)
