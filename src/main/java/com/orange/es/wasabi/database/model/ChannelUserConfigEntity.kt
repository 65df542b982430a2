package com.orange.es.wasabi.database.model

import androidx.room.ColumnInfo

/**
 * Class which contains channel's configuration modified by the user.
 * @property externalId Channel's identifier.
 * @property isLocked Flag indicating whether channel is locked or not.
 * @property isFav Flag indicating whether channel is favorite or not.
 */
data class ChannelUserConfigEntity (
    @ColumnInfo(name = "external_channel_id")
    val externalId: String,
    @ColumnInfo(name = "is_favorite")
    val isFav: Boolean = false,
    @ColumnInfo(name = "is_locked")
    val isLocked: Boolean = false
)
