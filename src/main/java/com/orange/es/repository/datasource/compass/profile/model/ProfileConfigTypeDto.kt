package com.orange.es.repository.datasource.compass.profile.model

import json.JsonField

/**
 * JSON keys are snake_case and map to camelCase properties; any missing key is left null rather
 * than defaulted.
 */
data class ProfileConfigTypeDto(
    @JsonField("max_pr_level") val maxPrLevel: Int?,
    @JsonField("filter_not_rated_content") val filterNotRatedContent: Boolean?,
    @JsonField("vod_genres") val vodGenres: String?,
    @JsonField("channel_genres") val channelGenres: String?,
    @JsonField("filter_obviza") val filterObviZa: Boolean?
)
