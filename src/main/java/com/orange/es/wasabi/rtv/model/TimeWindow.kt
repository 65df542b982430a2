/*
 * Serializable span from startTime to endTime, both Long values defaulting to zero.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeWindow(
        val endTime: Long? = 0,
        val responseElementType: String? = "TimeWindow",
        val startTime: Long? = 0
)
