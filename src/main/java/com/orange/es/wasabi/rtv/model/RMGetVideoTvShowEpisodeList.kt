/*
 * Holds episodes, as AggregatedVideo items, read from the "response" key; the list is empty by
 * default.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetVideoTvShowEpisodeList(
    @field:SerializedName("response")
    val episodes: List<AggregatedVideo> = emptyList()
)
