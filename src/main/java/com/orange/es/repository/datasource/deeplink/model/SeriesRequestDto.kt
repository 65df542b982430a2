package com.orange.es.repository.datasource.deeplink.model

import json.JsonField

/**
 * Short-URL request for a series, keyed by "series_external_id".
 */
data class SeriesRequestDto(
    @field:JsonField("originalURL") override val originalURL: String,
    @field:JsonField("series_external_id") val seriesExternalId: String,
): GetShortUrlRequestDto
