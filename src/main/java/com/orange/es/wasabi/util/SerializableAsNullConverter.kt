package com.orange.es.wasabi.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field

/**
 * Keeps null values only for fields annotated with [SerializeNull] when writing.
 * Null values of the other fields are removed before the object is written.
 */
class SerializableAsNullConverter : TypeAdapterFactory {

    /**
     * Returning null makes Gson fall back to its normal adapter for types with no annotated field.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {

        fun Field.serializedName(): String =
            declaredAnnotations.filterIsInstance<SerializedName>().firstOrNull()?.value ?: name

        // Only fields declared on the class itself are checked; inherited fields never count as
        // annotated.
        val declaredFields = type.rawType.declaredFields

        // Collect selected SerializeNull annotated fields
        val fields = declaredFields
            .filter {
                it.declaredAnnotations
                    .filterIsInstance<SerializeNull>()
                    .isNotEmpty()
            }

        // Null values of the selected fields are kept
        val ignoredFields = fields.map { it.serializedName() }

        // Null values of the rest of the fields are removed
        val nonNullableFields = declaredFields
            .map { it.serializedName() }
            .minus(ignoredFields)

        // Without @SerializeNull annotated fields, use the default writing
        if (ignoredFields.isEmpty()) return null

        // Custom write method that removes the null values of the fields not annotated with @SerializeNull before writing
        // The reading method is the same as usual
        return object : TypeAdapter<T>() {

            /**
             * The delegate skips this factory, so toJsonTree does not come back into this adapter.
             */
            private val delegateAdapter = gson.getDelegateAdapter(this@SerializableAsNullConverter, type)

            // Writes the resulting Json tree
            private val elementAdapter = gson.getAdapter(JsonElement::class.java)

            override fun read(reader: JsonReader): T? {
                return delegateAdapter.read(reader)
            }

            override fun write(writer: JsonWriter, value: T) {

                // This assumes the value serializes to a JSON object; any other shape throws here.
                val o = delegateAdapter.toJsonTree(value).asJsonObject

                (nonNullableFields.mapNotNull {
                    // Names missing from the tree return null, which is not JsonNull, so they are
                    // left alone.
                    if (o[it] !is JsonNull)
                        null
                    else
                        it
                })
                    .forEach {
                        o.remove(it)
                    }

                // Leniency is forced for this write and then put back.
                val lenient = writer.isLenient
                writer.isLenient = true
                elementAdapter.write(writer, o)
                writer.isLenient = lenient
            }
        }
    }
}
