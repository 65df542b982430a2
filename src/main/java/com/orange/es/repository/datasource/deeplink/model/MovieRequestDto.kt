package com.orange.es.repository.datasource.deeplink.model

import json.JsonField

/**
 * Short-URL request for a movie, keyed by "content_external_id".
 */
data class MovieRequestDto(
    @field:JsonField("originalURL") override val originalURL: String,
    @field:JsonField("content_external_id") val contentExternalId: String,
): GetShortUrlRequestDto
