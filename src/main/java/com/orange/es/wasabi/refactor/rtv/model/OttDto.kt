/*
 * Gson model pairing a device type with a string value.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class OttDto(
    @SerializedName("deviceType") val deviceType: String?,
    @SerializedName("value") val value: String?,
)
