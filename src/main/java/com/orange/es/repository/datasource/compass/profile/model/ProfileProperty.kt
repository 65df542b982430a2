package com.orange.es.repository.datasource.compass.profile.model

import json.JsonField

/**
 * Properties are loose name/value string pairs; either half may be null.
 */
data class ProfileProperty(
    @JsonField("name") val name: String?,
    @JsonField("value") val value: String?
)
