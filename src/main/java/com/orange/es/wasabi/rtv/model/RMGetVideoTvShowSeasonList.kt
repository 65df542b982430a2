/*
 * Holds seasons read from the "response" key; the list is empty by default.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetVideoTvShowSeasonList(
    @field:SerializedName("response")
    val seasons: List<VideoTvShowSeason> = emptyList()
)
