/*
 * A kotlinx-serializable wrapper around a list of RMVideoTicket items, empty by default.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class RMVideoTicketList(
    val tickets: List<RMVideoTicket> = mutableListOf()
)
