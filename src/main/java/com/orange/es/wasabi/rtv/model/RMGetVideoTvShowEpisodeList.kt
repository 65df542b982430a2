package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Episodes read from the "response" key; the list is empty by default.
 */
data class RMGetVideoTvShowEpisodeList(
    @field:JsonField("response")
    val episodes: List<AggregatedVideo> = emptyList()
)
