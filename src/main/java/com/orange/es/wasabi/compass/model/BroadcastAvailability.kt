/*
 * Serializable record of channel, program, start and end values plus custom properties; any field
 * missing from the input falls back to zero or an empty list.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastAvailability(
    val availabilityProperties: List<CustomProperty> = listOf(),
    val channelId: Long? = 0L,
    val endDate: Long? = 0L,
    val programId: Long? = 0L,
    val startDate: Long? = 0L
)
