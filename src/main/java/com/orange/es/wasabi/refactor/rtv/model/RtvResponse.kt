/*
 * Generic Gson envelope pairing request metadata with a payload of type T; since T is erased at
 * runtime, deserializing needs a TypeToken carrying the concrete type.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class RtvResponse<T>(
    @SerializedName("metadata")
    val metadata: Metadata,
    @SerializedName("response")
    val response: T) {

    data class Metadata(
        @SerializedName("request")
        val request: String,
        @SerializedName("fullLength")
        val fullLength: Long?,
        @SerializedName("timestamp")
        val timestamp: Long)
}
