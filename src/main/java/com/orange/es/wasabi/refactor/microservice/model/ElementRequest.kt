/*
 * Holds the parameters of an element request as a data class that Gson maps to and from JSON. Each
 * property uses the key named in its @SerializedName, mostly snake_case, but camelCase for myTeam
 * and profileId.
 */
package com.orange.es.wasabi.refactor.microservice.model

import com.google.gson.annotations.SerializedName

/**
 * The first five properties are non-null strings. All later ones, including the integers myTeam
 * and version, are nullable, so those keys may hold null.
 */
data class ElementRequest(
    @SerializedName("external_id")
    val externalId:String,

    @SerializedName("device_type")
    val deviceType:String,

    @SerializedName("resolution")
    val resolution:String,

    @SerializedName("services")
    val services:String,

    @SerializedName("tvpacks")
    val tvPacks:String,

    @SerializedName("bouquet_id")
    val bouquetId:String?,

    @SerializedName("myTeam")
    val myTeam:Int?,

    @SerializedName("available_services")
    val availableServices:String?,

    @SerializedName("available_tvpacks")
    val availableTvPacks:String?,

    @SerializedName("available_sp")
    val availableSp:String?,

    @SerializedName("row_id")
    val rowId:String?,

    @SerializedName("sp")
    val sp:String?,

    @SerializedName("profile_type")
    val profileType:String?,

    @SerializedName("profileId")
    val profileId:String?,

    @SerializedName("version")
    val version:Int?
)
