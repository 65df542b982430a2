package com.orange.es.repository.datasource.rtv.model.channels

import json.JsonField

/**
 * Household channel list object.
 *
 * @property channels Household's channels.
 */
data class RMGetHouseholdSubscribedChannelListDto(
    @JsonField("response") val channels: List<ChannelReferenceDto>?
)
