package com.orange.es.repository.datasource.rtv.model.channels

import com.google.gson.annotations.SerializedName

/**
 * Household channel list object.
 *
 * @property channels Household's channels.
 */
data class RMGetHouseholdSubscribedChannelListDto(
    @SerializedName("response") val channels: List<ChannelReferenceDto>?
)
