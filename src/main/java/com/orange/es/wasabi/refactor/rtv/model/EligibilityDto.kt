package com.orange.es.wasabi.refactor.rtv.model

import serialization.JsonField

/**
 * All fields nullable; availableOtts is Any? because its JSON shape is not fixed to one type.
 */
data class EligibilityDto (
    @JsonField("expirationTime")
    val expirationTime:Long?,
    @JsonField("brand")
    val brand:String?,
    @JsonField("segment")
    val segment:String?,
    @JsonField("available_sp")
    val availableSp:String?,
    @JsonField("services")
    val services:List<EligibilityServiceDto>?,
    @JsonField("CMPUserIdAuthDigest")
    val cmpUserIdAuthDigest:String?,
    @JsonField("available_otts")
    val availableOtts:Any?,
    @JsonField("available_svods")
    val availableSvods:String?,
    @JsonField("available_tvpacks")
    val availableTvpacks:String?,
    @JsonField("sp")
    val sp:String?,
    @JsonField("appBrand")
    val appBrand:String?
)
