/*
 * Holds the channels read from the "response" key, empty if absent.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RMGetChannelList(
        @SerialName("response")
        val channels: List<RMChannel> = emptyList()
)
