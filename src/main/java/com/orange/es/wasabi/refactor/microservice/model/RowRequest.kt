package com.orange.es.wasabi.refactor.microservice.model

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key named in its SerializedName annotation, so Kotlin names may
 * differ from the wire names, e.g. id reads "external_id" and teamName reads "myTeam". Services
 * and tvpacks arrive as single strings, not lists. Non-null properties must be present in the
 * payload.
 */
data class RowRequest(
        @field:SerializedName("external_id") val id: String,

        @field:SerializedName("from") val from: Int,
        @field:SerializedName("count") val count: Int,
        @field:SerializedName("device_type") val deviceType: String,
        @field:SerializedName("services") val serviceIdList: String,
        @field:SerializedName("tvpacks") val tvPackIdList: String,
        @field:SerializedName("resolution") val resolution: String,
        @field:SerializedName("myTeam") val teamName: String?,
        @field:SerializedName("available_services") val availableServices: String?,
        @field:SerializedName("bouquet_id") val bouquetId: String?,
        @field:SerializedName("available_tvpacks") val availableTvpacks: String?,
        @field:SerializedName("available_sp") val availableSp: String?,
        @field:SerializedName("sp") val sp: String?,
        @field:SerializedName("row_ids") val rowIds: String?,
        @field:SerializedName("profile_type") val profileType: String?,
        @field:SerializedName("profileId") val profileId: String?,
        @field:SerializedName("version") val version: Int?,
        @field:SerializedName("filterByChannel") val filterByChannel: String?,
        @field:SerializedName("filterByDay") val filterByDay: String?
)
