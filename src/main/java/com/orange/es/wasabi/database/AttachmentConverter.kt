/*
 * Room converter that stores attachment lists as a Gson JSON string and reads them back.
 */
package com.orange.es.wasabi.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orange.es.wasabi.rtv.model.Attachment

class AttachmentConverter {

    @TypeConverter
    fun fromAttachmentList(attachments: List<Attachment>): String =
        Gson().toJson(attachments)


    /**
     * Null or empty text becomes an empty list. The TypeToken keeps the element type, so Gson
     * builds Attachment objects rather than maps.
     */
    @TypeConverter
    fun toAttachmentList(data: String?): List<Attachment> =
        if (data.isNullOrEmpty()) {
            emptyList()
        } else {
            val listType = object : TypeToken<List<Attachment>>() {}.type
            Gson().fromJson(data, listType)
        }

}
