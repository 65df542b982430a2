/*
 * Maps the JSON "response" array to profile channels, null if the key is missing.
 */
package com.orange.es.repository.datasource.compass.model

import com.google.gson.annotations.SerializedName

data class GetProfileChannelListResponseDto(
    @field:SerializedName("response") val response: List<ProfileChannelDto>?
)
