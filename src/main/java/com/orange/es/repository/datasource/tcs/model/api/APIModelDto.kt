/*
 * Holds one endpoint entry's settings, which Gson fills from the JSON key named on each field.
 */
package com.orange.es.repository.datasource.tcs.model.api

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, and headers arrives as one String, not as a map.
 */
data class APIModelDto(

    @field:SerializedName("url")
    val url: String?,
    @field:SerializedName("contentType")
    val contentType: String?,
    @field:SerializedName("timeout")
    val timeout: Long?,
    @field:SerializedName("dataType")
    val dataType: String?,
    @field:SerializedName("headers")
    val headers: String?,
    @field:SerializedName("redundancy")
    val redundancy: Boolean?
)
