/*
 * Describes a JSON body, read through Gson's SerializedName keys, whose response list holds
 * profiles with optional name-value properties. Gson can leave the non-null response list null
 * when the key is absent.
 */
package com.orange.es.wasabi.refactor.compass.profile.model

import com.google.gson.annotations.SerializedName

data class CompassProfileListDto(
    @SerializedName("response") val response: List<ProfileDto>
) {
    /**
     * Every field is nullable, so a missing key becomes null; pinCodeExist and suspended are typed
     * Int, not Boolean.
     */
    data class ProfileDto(
        @SerializedName("externalId") val externalId: String?,
        @SerializedName("id") val id: Int?,
        @SerializedName("image") val image: String?,
        @SerializedName("images") val images: List<String>?,
        @SerializedName("name") val name: String?,
        @SerializedName("pinCodeExist") val pinCodeExist: Int?,
        @SerializedName("profileProperties") val profileProperties: List<ProfileProperty>?,
        @SerializedName("suspended") val suspended: Int?,
        @SerializedName("type") val type: String?
    )

    /**
     * Both name and value may be null, so lookups by name must allow for missing entries.
     */
    data class ProfileProperty(
        @SerializedName("name") val name: String?,
        @SerializedName("value") val value: String?
    )
}
