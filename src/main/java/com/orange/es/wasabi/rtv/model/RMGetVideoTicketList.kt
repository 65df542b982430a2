/*
 * Holds video tickets read from the "response" key; it defaults to an empty, read-only list.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetVideoTicketList(
    @field:SerializedName("response")
    val ticketList: List<VideoTicket> = emptyList()
)
