package com.orange.es.repository.datasource.rtv.model.channels

import com.google.gson.annotations.SerializedName

/**
 * Channel reference object.
 *
 * @property externalChannelId   External channel identifier.
 * @property responseElementType Type of the response element.
 */
data class ChannelReferenceDto(
    @SerializedName("externalChannelId") val externalChannelId: String?,
    @SerializedName("responseElementType") val responseElementType: String?
)
