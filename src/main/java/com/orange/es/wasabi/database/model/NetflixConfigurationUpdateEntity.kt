/*
 * Room entity with the same fields as NetflixConfigurationEntity except idRow, keyed by the
 * non-null id.
 */
package com.orange.es.wasabi.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No tableName is given here, so Room names this table after the class itself.
 */
@Entity
data class NetflixConfigurationUpdateEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "minRefreshWait") val minRefreshWait: Int?,
    @ColumnInfo(name = "expireAt") val expireAt: Long?,
    @ColumnInfo(name = "created") val created: Long?,
    val items: List<NetflixTileEntity>?
)
