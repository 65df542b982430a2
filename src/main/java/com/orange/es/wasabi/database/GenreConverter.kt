/*
 * Room type converter that writes a Genre list as JSON text with Gson for storage and parses it
 * back, giving an empty list for null or empty text.
 */
package com.orange.es.wasabi.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orange.es.wasabi.rtv.model.Genre

class GenreConverter {

    @TypeConverter
    fun fromGenreList(genres: List<Genre>): String {
        return Gson().toJson(genres)
    }

    @TypeConverter
    fun toGenreList(data: String?): List<Genre> {
        if (data.isNullOrEmpty()) {
            return emptyList()
        }

        val listType = object : TypeToken<List<Genre?>?>() {}.type
        return Gson().fromJson(data, listType)
    }
}
