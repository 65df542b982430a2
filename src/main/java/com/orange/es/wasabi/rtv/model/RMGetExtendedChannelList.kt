/*
 * Holds channels decoded by kotlinx from the "response" key, empty if absent.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RMGetExtendedChannelList(
        @SerialName("response")
        val channels: List<RMExtendedChannel> = emptyList()
)
