package com.orange.es.repository.datasource.rtv.model.channels

import json.JsonField

/**
 * Channel reference object.
 *
 * @property externalChannelId   External channel identifier.
 * @property responseElementType Type of the response element.
 */
data class ChannelReferenceDto(
    @JsonField("externalChannelId") val externalChannelId: String?,
    @JsonField("responseElementType") val responseElementType: String?
)
