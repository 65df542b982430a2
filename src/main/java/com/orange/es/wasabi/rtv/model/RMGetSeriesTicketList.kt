package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Maps "response" to seriesTicketList, empty when the field is absent.
 */
data class RMGetSeriesTicketList(
    @JsonField("response")
    val seriesTicketList: List<SeriesTicket> = emptyList(),
)
