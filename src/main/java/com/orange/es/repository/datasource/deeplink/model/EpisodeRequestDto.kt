package com.orange.es.repository.datasource.deeplink.model

import json.JsonField

/**
 * Short-URL request for an episode; the external id is serialized under the "season_external_id"
 * key.
 */
data class EpisodeRequestDto(
    @field:JsonField("originalURL") override val originalURL: String,
    @field:JsonField("season_external_id") val episodeExternalId: String,
): GetShortUrlRequestDto
