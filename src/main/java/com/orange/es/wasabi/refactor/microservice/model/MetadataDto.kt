/*
 * Holds one metadata record mapped by Gson, with each SerializedName matching its Kotlin property
 * name; all five properties are nullable, so keys missing from the JSON leave them null.
 */
package com.orange.es.wasabi.refactor.microservice.model

import com.google.gson.annotations.SerializedName

data class MetadataDto(
        @SerializedName("fullLength")
        val fullLength : Int?,
        @SerializedName("request")
        val request : String?,
        @SerializedName("timestamp")
        val timestamp : Long?,
        @SerializedName("name")
        val name : String?,
        @SerializedName("value")
        val value : String?
)
