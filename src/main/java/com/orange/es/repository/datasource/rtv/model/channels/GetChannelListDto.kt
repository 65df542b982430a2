package com.orange.es.repository.datasource.rtv.model.channels

import json.JsonField

/**
 * Channel list object.
 *
 * @property response Channel list.
 */
data class GetChannelListDto(
    @JsonField("response") val response: List<ChannelDto>?
)
