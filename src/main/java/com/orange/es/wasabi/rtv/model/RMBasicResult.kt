/*
 * Wraps one RMResult, which Gson maps from the JSON key response.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMBasicResult(
    @SerializedName("response")
    val result: RMResult = RMResult()
)
