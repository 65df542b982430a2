package com.orange.es.repository.datasource.compass.model

import json.JsonField

/**
 * The id and externalId fields are separate keys, and either may be null.
 */
data class ProfileChannelDto(
    @field:JsonField("name") val name: String?,
    @field:JsonField("externalId") val externalId: String?,
    @field:JsonField("id") val id: String?
)
