/*
 * Holds decoded series results from "response"; the list is reassignable after decoding.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CMSearchSeries(
    @SerialName(value = "response")
    var series: List<CMSearchSeriesResult> = listOf()
)
