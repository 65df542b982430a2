/*
 * Gson maps a partner's JSON name and default purpose ids here; absent keys stay null.
 */
package com.orange.es.wasabi.refactor.mscmp.model

import com.google.gson.annotations.SerializedName

data class PartnerInfoDto(
    @SerializedName("default_purposes_id")
    val defaultPurposesId: List<String>?,
    @SerializedName("name")
    val name: String?
)
