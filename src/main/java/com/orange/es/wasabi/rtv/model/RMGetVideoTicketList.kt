package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Non-null ticket list read from the "response" key; it is empty by default.
 */
data class RMGetVideoTicketList(
    @field:JsonField("response")
    val ticketList: List<VideoTicket> = emptyList()
)
