package com.orange.es.repository.datasource.compass.profile.model

import json.JsonField

/**
 * Same shape as DefaultProfileDto except the group label comes from "name".
 */
data class ImageGroupDto(
    @JsonField("name") val name: String?,
    @JsonField("relativePath") val relativePath: String?,
    @JsonField("images") val images: List<String>?
)
