package com.orange.es.repository.datasource.tcs.model

import json.JsonField

/**
 * DTO for params request fastChannels
 */
data class FastChannelsParamsDto(
    @JsonField("appBundle") val appBundle: String?,
    @JsonField("appName") val appName: String?,
    @JsonField("appStoreUrl") val appStoreUrl: String?,
    @JsonField("gdprConsent") val gdprConsent: String?,
    @JsonField("ifaType") val ifaType: String?
)
