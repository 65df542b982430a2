/*
 * Converts lists of tile entities to and from JSON text for a Room column, using Gson.
 */
package com.orange.es.wasabi.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orange.es.wasabi.database.model.NetflixTileEntity

class TileConverter {
    @TypeConverter
    fun fromTileList(tiles: List<NetflixTileEntity?>?): String? {
        // A null list is written as an empty string, which toTileList reads back as an empty list,
        // so null does not survive a round trip.
        return if (tiles == null) {
            ""
        } else Gson().toJson(tiles)
    }

    @TypeConverter
    fun toTileList(data: String?): List<NetflixTileEntity> {
        if (data.isNullOrEmpty()) {
            return emptyList()
        }

        val listType = object : TypeToken<List<NetflixTileEntity?>?>() {}.type
        return Gson().fromJson(data, listType)
    }
}
