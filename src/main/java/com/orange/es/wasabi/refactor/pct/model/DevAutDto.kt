package com.orange.es.wasabi.refactor.pct.model

import com.google.gson.annotations.SerializedName

/**
 * GetDevAut answer: the partner token and bundle granted to the device.
 */
data class DevAutDto(
    @SerializedName("token")
    val token: String?,
    @SerializedName("bundle")
    val bundle: String?
)
