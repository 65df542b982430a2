/*
 * Short-link request for a series; Gson writes seriesExternalId as series_external_id beside
 * originalURL.
 */
package com.orange.es.repository.datasource.deeplink.model

import com.google.gson.annotations.SerializedName

data class SeriesRequestDto(
    @field:SerializedName("originalURL") override val originalURL: String,
    @field:SerializedName("series_external_id") val seriesExternalId: String,
): GetShortUrlRequestDto
