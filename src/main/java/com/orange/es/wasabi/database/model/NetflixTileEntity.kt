/*
 * Holds one tile inside the items lists of both Netflix configuration entities; it has no @Entity,
 * so Room makes no table for it.
 */
package com.orange.es.wasabi.database.model

import androidx.room.ColumnInfo

data class NetflixTileEntity(
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "deepLink") val deepLink: String,
    @ColumnInfo(name = "urlImage") val urlImage: String
)
