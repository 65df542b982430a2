/*
 * Wraps the list of channel references read from the JSON "response" field.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetHouseholdSubscribedChannelList(
    @SerializedName("response")
    val channels: List<ChannelReference> = emptyList(),
)
