package com.orange.es.repository.datasource.compass.profile.model

import json.JsonField

/**
 * Every field is nullable, so a payload missing any key still maps; suspended and editable arrive
 * as Int rather than Boolean, so callers must interpret the numbers themselves.
 */
data class ProfileDto(
    @JsonField("externalId") val externalId: String?,
    @JsonField("id") val id: Int?,
    @JsonField("image") val image: String?,
    @JsonField("name") val name: String?,
    @JsonField("profileProperties") val profileProperties: List<ProfileProperty>?,
    @JsonField("suspended") val suspended: Int?,
    @JsonField("type") val type: String?,
    @JsonField("editable") val editable: Int?,
    @JsonField("firstLogin") val firstLogin: String?,
    @JsonField("createdBy") val createdBy: String?
)
