/*
 * Gson reads a profile image index into three nullable lists.
 */
package com.orange.es.repository.datasource.compass.profile.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key default maps to defaultProfiles, and addProfile and categories share one group
 * type.
 */
data class ProfileImageIndexDto(
    @SerializedName("addProfile") val addProfile: List<ImageGroupDto>?,
    @SerializedName("default") val defaultProfiles: List<DefaultProfileDto>?,
    @SerializedName("categories") val categories: List<ImageGroupDto>?,
)
