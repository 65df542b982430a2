package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Maps the "response" field to channels; a payload without it yields an empty list.
 */
data class RMGetHouseholdSubscribedChannelList(
    @JsonField("response")
    val channels: List<ChannelReference> = emptyList(),
)
