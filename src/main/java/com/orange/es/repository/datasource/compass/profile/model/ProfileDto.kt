/*
 * Gson fills this profile record from JSON, matching each field by its @SerializedName key.
 */
package com.orange.es.repository.datasource.compass.profile.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable because keys missing from the JSON stay null; suspended and editable are
 * read as integers.
 */
data class ProfileDto(
    @SerializedName("externalId") val externalId: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("image") val image: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("profileProperties") val profileProperties: List<ProfileProperty>?,
    @SerializedName("suspended") val suspended: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("editable") val editable: Int?,
    @SerializedName("firstLogin") val firstLogin: String?,
    @SerializedName("createdBy") val createdBy: String?
)
