/*
 * Holds one name and value pair from a profile's profileProperties list, both as nullable strings.
 */
package com.orange.es.repository.datasource.compass.profile.model

import com.google.gson.annotations.SerializedName

data class ProfileProperty(
    @SerializedName("name") val name: String?,
    @SerializedName("value") val value: String?
)
