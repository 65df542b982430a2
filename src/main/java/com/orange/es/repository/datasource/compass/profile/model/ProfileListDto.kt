/*
 * Gson unwraps a JSON object whose response array holds the profiles.
 */
package com.orange.es.repository.datasource.compass.profile.model

import com.google.gson.annotations.SerializedName

data class ProfileListDto(
        @SerializedName("response") val response: List<ProfileDto>
)
