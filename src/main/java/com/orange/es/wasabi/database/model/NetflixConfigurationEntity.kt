/*
 * Room entity for one row of the netflix_configuration table, keyed by the non-null id, with
 * nullable title, timing fields and a list of tiles.
 */
package com.orange.es.wasabi.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "netflix_configuration")
data class NetflixConfigurationEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "idRow") val idRow: String?,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "minRefreshWait") val minRefreshWait: Int?,
    @ColumnInfo(name = "expireAt") val expireAt: Long?,
    @ColumnInfo(name = "created") val created: Long?,
    val items: List<NetflixTileEntity>?
)
