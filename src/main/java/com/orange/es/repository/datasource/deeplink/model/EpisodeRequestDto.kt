/*
 * Short-link request for an episode; Gson writes episodeExternalId under the JSON key
 * season_external_id.
 */
package com.orange.es.repository.datasource.deeplink.model

import com.google.gson.annotations.SerializedName

data class EpisodeRequestDto(
    @field:SerializedName("originalURL") override val originalURL: String,
    @field:SerializedName("season_external_id") val episodeExternalId: String,
): GetShortUrlRequestDto
