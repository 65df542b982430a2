/*
 * Gson fills tvShow from the JSON key "response" through its backing field.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class VpsSeriesDto(
        @field:SerializedName("response")
        val tvShow: TvShowSeries = TvShowSeries()
)
