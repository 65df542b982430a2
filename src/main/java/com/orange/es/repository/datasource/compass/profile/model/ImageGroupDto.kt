/*
 * Gson maps a named image group: a "relativePath" string and an "images" string list.
 */
package com.orange.es.repository.datasource.compass.profile.model

import com.google.gson.annotations.SerializedName

data class ImageGroupDto(
    @SerializedName("name") val name: String?,
    @SerializedName("relativePath") val relativePath: String?,
    @SerializedName("images") val images: List<String>?
)
