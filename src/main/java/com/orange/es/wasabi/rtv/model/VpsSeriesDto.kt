package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * The JSON key "response" maps onto tvShow; absent, it falls back to an empty TvShowSeries.
 */
data class VpsSeriesDto(
        @field:JsonField("response")
        val tvShow: TvShowSeries = TvShowSeries()
)
