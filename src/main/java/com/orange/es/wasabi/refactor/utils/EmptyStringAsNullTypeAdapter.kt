package com.orange.es.wasabi.refactor.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads an Int that the services may send as a number, a numeric string or an empty string; the
 * empty string reads as null, so the field keeps its default.
 */
class EmptyStringAsNullTypeAdapter : JsonDeserializer<Int> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int? {
        if (json.isJsonPrimitive && json.asJsonPrimitive.isString && json.asString.isEmpty()) return null
        return json.asInt
    }
}
