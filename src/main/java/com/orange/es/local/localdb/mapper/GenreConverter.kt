/*
 * Rebuilds a list of genres from stored JSON text, exposed as a static Room converter on a Kotlin
 * object.
 */
package com.orange.es.local.localdb.mapper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orange.es.wasabi.rtv.model.Genre
import java.util.Collections

object GenreConverter {
    @JvmStatic
    @TypeConverter
    fun toGenreList(json: String?): List<Genre> {
        // Null or empty text yields an empty list without invoking Gson; otherwise the TypeToken
        // supplies the generic list type.
        return if (json.isNullOrEmpty()) {
            Collections.emptyList()
        } else Gson().fromJson<List<Genre>>(json, object : TypeToken<List<Genre?>?>() {}.type)
    }
}
