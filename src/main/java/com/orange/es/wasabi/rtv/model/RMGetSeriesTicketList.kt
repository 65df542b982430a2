/*
 * Wraps series tickets read from the JSON "response" field.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetSeriesTicketList(
    @SerializedName("response")
    val seriesTicketList: List<SeriesTicket> = emptyList(),
)
