package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Seasons read from the "response" key; the list is empty by default.
 */
data class RMGetVideoTvShowSeasonList(
    @field:JsonField("response")
    val seasons: List<VideoTvShowSeason> = emptyList()
)
