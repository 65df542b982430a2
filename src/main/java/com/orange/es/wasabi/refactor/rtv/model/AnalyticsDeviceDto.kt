package com.orange.es.wasabi.refactor.rtv.model

import serialization.JsonField

/**
 * Every field is nullable, so a payload missing any key still maps.
 */
data class AnalyticsDeviceDto (
    @JsonField("appBundle")
    val appBundle:String?,
    @JsonField("deviceType")
    val deviceType:String?,
    @JsonField("id")
    val id:String?
)
