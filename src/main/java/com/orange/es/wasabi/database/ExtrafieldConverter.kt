/*
 * Lets Room keep a list of Extrafield objects in a single text column by writing it as Gson JSON.
 * Reading maps a null or empty column to an empty list rather than failing.
 */
package com.orange.es.wasabi.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orange.es.wasabi.rtv.model.Extrafield

class ExtrafieldConverter {

    @TypeConverter
    fun fromExtrafieldList(extrafields: List<Extrafield>): String {
        return Gson().toJson(extrafields)
    }

    @TypeConverter
    fun toExtrafieldList(data: String?): List<Extrafield> {
        if (data.isNullOrEmpty()) {
            return emptyList()
        }

        val listType = object : TypeToken<List<Extrafield?>?>() {}.type
        return Gson().fromJson(data, listType)
    }
}
