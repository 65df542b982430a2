package com.orange.es.repository.datasource.compass.profile.model

import json.JsonField

/**
 * Unlike the other fields here, response is non-null, so the payload must contain this list.
 */
data class ProfileListDto(
        @JsonField("response") val response: List<ProfileDto>
)
