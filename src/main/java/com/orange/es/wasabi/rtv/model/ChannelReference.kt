/*
 * Record of one nullable external channel id, tagged ChannelReference by default.
 */
package com.orange.es.wasabi.rtv.model

data class ChannelReference(
        val externalChannelId: String? = "",
        val responseElementType: String? = "ChannelReference"
)
