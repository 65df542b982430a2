/*
 * One channel's name, external id and id, all strings, bound by Gson from the exact JSON keys
 * shown.
 */
package com.orange.es.repository.datasource.compass.model

import com.google.gson.annotations.SerializedName

data class ProfileChannelDto(
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("externalId") val externalId: String?,
    @field:SerializedName("id") val id: String?
)
