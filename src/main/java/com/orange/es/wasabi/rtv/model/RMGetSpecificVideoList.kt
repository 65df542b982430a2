/*
 * Wraps specific videos from the JSON "response" field in a list callers can modify.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetSpecificVideoList(
    @SerializedName("response")
    val videoList: MutableList<SpecificVideo> = ArrayList(),
)
