package com.orange.es.repository.datasource.compass.profile.model

import json.JsonField

/**
 * The JSON key "default" is a Kotlin keyword, so it maps to defaultProfiles; any of the three
 * lists may be null.
 */
data class ProfileImageIndexDto(
    @JsonField("addProfile") val addProfile: List<ImageGroupDto>?,
    @JsonField("default") val defaultProfiles: List<DefaultProfileDto>?,
    @JsonField("categories") val categories: List<ImageGroupDto>?,
)
