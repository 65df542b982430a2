package com.orange.es.wasabi.refactor.compass.profile.model

import json.JsonKey

/**
 * Each field maps to the JSON key named in its JsonKey annotation; response is non-null, so an
 * empty list stands for no profiles.
 */
data class CompassProfileListDto(
    @JsonKey("response") val response: List<ProfileDto>
) {
    /**
     * Every field is nullable, so a profile entry may omit any key. pinCodeExist and suspended
     * arrive as integers, not booleans.
     */
    data class ProfileDto(
        @JsonKey("externalId") val externalId: String?,
        @JsonKey("id") val id: Int?,
        @JsonKey("image") val image: String?,
        @JsonKey("images") val images: List<String>?,
        @JsonKey("name") val name: String?,
        @JsonKey("pinCodeExist") val pinCodeExist: Int?,
        @JsonKey("profileProperties") val profileProperties: List<ProfileProperty>?,
        @JsonKey("suspended") val suspended: Int?,
        @JsonKey("type") val type: String?
    )

    data class ProfileProperty(
        @JsonKey("name") val name: String?,
        @JsonKey("value") val value: String?
    )
}
