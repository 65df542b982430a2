package com.orange.es.wasabi.refactor.microservice.model

import json.JsonField

/**
 * Request body for one element, mapped by JSON key. Keys mix snake_case and camelCase ("myTeam",
 * "profileId"), so each field names its key explicitly. The first five fields are non-null and
 * must be present; the rest may be absent.
 */
data class ElementRequest(
    @JsonField("external_id")
    val externalId:String,

    @JsonField("device_type")
    val deviceType:String,

    @JsonField("resolution")
    val resolution:String,

    @JsonField("services")
    val services:String,

    @JsonField("tvpacks")
    val tvPacks:String,

    @JsonField("bouquet_id")
    val bouquetId:String?,

    @JsonField("myTeam")
    val myTeam:Int?,

    @JsonField("available_services")
    val availableServices:String?,

    @JsonField("available_tvpacks")
    val availableTvPacks:String?,

    @JsonField("available_sp")
    val availableSp:String?,

    @JsonField("row_id")
    val rowId:String?,

    @JsonField("sp")
    val sp:String?,

    @JsonField("profile_type")
    val profileType:String?,

    @JsonField("profileId")
    val profileId:String?,

    @JsonField("version")
    val version:Int?
)
