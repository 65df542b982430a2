/*
 * Video-order reply whose result Gson reads from key response, defaulting to a new RMResult.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class RMOrderVideo(
    @SerializedName("response") val result: RMResult = RMResult()
)
