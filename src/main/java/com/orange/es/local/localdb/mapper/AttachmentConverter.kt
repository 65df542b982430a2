/*
 * Rebuilds a list of attachments from stored JSON text, exposed as a static Room converter on a
 * Kotlin object.
 */
package com.orange.es.local.localdb.mapper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orange.es.wasabi.rtv.model.Attachment
import java.util.Collections

object AttachmentConverter {
    @JvmStatic
    @TypeConverter
    fun toAttachmentList(json: String?): List<Attachment> {
        // Null or empty text yields an empty list instead of calling Gson; otherwise the anonymous
        // TypeToken keeps the list's element type for parsing.
        return if (json.isNullOrEmpty()) {
            Collections.emptyList()
        } else Gson().fromJson<List<Attachment>>(json, object : TypeToken<List<Attachment?>?>() {}.type)
    }

}
