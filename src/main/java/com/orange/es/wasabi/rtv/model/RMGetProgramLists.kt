/*
 * Holds a decoded program-list response, where each channel entry carries its ids, a type tag and
 * its RMProgram list.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RMGetProgramLists(
    @SerialName("response")
    val channels: List<RMProgramChannel> = emptyList(),
) {

    @Serializable
    data class RMProgramChannel(
        val channelExternalId: String? = "",
        val channelId: Long? = 0,
        val programs: List<RMProgram> = emptyList(),
        val responseElementType: String? = "",
    )
}
