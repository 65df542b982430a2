/*
 * Holds a device's app bundle, type and id as read by Gson; any field may be null.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class AnalyticsDeviceDto (
    @SerializedName("appBundle")
    val appBundle:String?,
    @SerializedName("deviceType")
    val deviceType:String?,
    @SerializedName("id")
    val id:String?
)
