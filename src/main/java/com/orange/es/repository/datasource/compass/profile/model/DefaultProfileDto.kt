package com.orange.es.repository.datasource.compass.profile.model

import json.JsonField

/**
 * All fields are nullable; an absent "images" array yields null, not an empty list.
 */
data class DefaultProfileDto(
        @JsonField("profile") val profile: String?,
        @JsonField("relativePath") val relativePath: String?,
        @JsonField("images") val images: List<String>?
)
