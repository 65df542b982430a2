/*
 * Carries eligibility data decoded by Gson, where several JSON keys differ from the property
 * names, such as available_sp or CMPUserIdAuthDigest.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves its field null; availableOtts is
 * typed Any? and accepts any JSON shape, while the other available_* fields hold strings.
 */
data class EligibilityDto (
    @SerializedName("expirationTime")
    val expirationTime:Long?,
    @SerializedName("brand")
    val brand:String?,
    @SerializedName("segment")
    val segment:String?,
    @SerializedName("available_sp")
    val availableSp:String?,
    @SerializedName("services")
    val services:List<EligibilityServiceDto>?,
    @SerializedName("CMPUserIdAuthDigest")
    val cmpUserIdAuthDigest:String?,
    @SerializedName("available_otts")
    val availableOtts:Any?,
    @SerializedName("available_svods")
    val availableSvods:String?,
    @SerializedName("available_tvpacks")
    val availableTvpacks:String?,
    @SerializedName("sp")
    val sp:String?,
    @SerializedName("appBrand")
    val appBrand:String?
)
