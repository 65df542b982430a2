/*
 * Wraps a recording-order reply, and Gson reads its result from the JSON key response.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMOrderRecording(
    @SerializedName("response") val result: RMResult = RMResult()
)
