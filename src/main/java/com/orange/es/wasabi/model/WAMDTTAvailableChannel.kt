/*
 * Describes one digital terrestrial channel found on the device, with numeric fields defaulting to
 * zero.
 */
package com.orange.es.wasabi.model

data class WAMDTTAvailableChannel(
    val tdtId: Long = 0,
    val type: String,
    val original_network_id: Int = 0,
    val transport_stream_id: Int = 0,
    val service_id: Int = 0,
    val display_number: String = "",
    val display_name: String = "",
    val signal_strength: Int = 0
)
