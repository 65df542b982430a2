package com.orange.es.repository.datasource.rtv.model.channels

import com.google.gson.annotations.SerializedName

/**
 * Channel list object.
 *
 * @property response Channel list.
 */
data class GetChannelListDto(
    @SerializedName("response") val response: List<ChannelDto>?
)
