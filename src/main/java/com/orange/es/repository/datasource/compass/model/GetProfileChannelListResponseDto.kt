package com.orange.es.repository.datasource.compass.model

import json.JsonField

/**
 * The list is null when the "response" key is absent, unlike an empty array.
 */
data class GetProfileChannelListResponseDto(
    @field:JsonField("response") val response: List<ProfileChannelDto>?
)
