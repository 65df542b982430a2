package com.orange.es.repository.datasource.tcs.model

import com.google.gson.annotations.SerializedName

/**
 * DTO for params request fastChannels
 */
data class FastChannelsParamsDto(
    @SerializedName("appBundle") val appBundle: String?,
    @SerializedName("appName") val appName: String?,
    @SerializedName("appStoreUrl") val appStoreUrl: String?,
    @SerializedName("gdprConsent") val gdprConsent: String?,
    @SerializedName("ifaType") val ifaType: String?,
    @SerializedName("dnt") val dnt: String? = null,
)
