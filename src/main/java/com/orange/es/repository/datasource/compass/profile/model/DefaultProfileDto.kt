/*
 * Gson maps a JSON object with "profile", "relativePath" and an "images" string list onto nullable
 * fields.
 */
package com.orange.es.repository.datasource.compass.profile.model

import com.google.gson.annotations.SerializedName

data class DefaultProfileDto(
        @SerializedName("profile") val profile: String?,
        @SerializedName("relativePath") val relativePath: String?,
        @SerializedName("images") val images: List<String>?
)
