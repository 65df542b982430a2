package com.orange.es.wasabi.refactor.microservice.model

import json.JsonField

/**
 * Each property binds to the JSON key named in its JsonField annotation, so Kotlin names may
 * differ from the wire names, e.g. id reads "external_id" and teamName reads "myTeam". Services
 * and tvpacks arrive as single strings, not lists. Non-null properties must be present in the
 * payload.
 */
data class RowRequest(
        @field:JsonField("external_id") val id: String,

        @field:JsonField("from") val from: Int,
        @field:JsonField("count") val count: Int,
        @field:JsonField("device_type") val deviceType: String,
        @field:JsonField("services") val serviceIdList: String,
        @field:JsonField("tvpacks") val tvPackIdList: String,
        @field:JsonField("resolution") val resolution: String,
        @field:JsonField("myTeam") val teamName: String?,
        @field:JsonField("available_services") val availableServices: String?,
        @field:JsonField("bouquet_id") val bouquetId: String?,
        @field:JsonField("available_tvpacks") val availableTvpacks: String?,
        @field:JsonField("available_sp") val availableSp: String?,
        @field:JsonField("sp") val sp: String?,
        @field:JsonField("row_ids") val rowIds: String?,
        @field:JsonField("profile_type") val profileType: String?,
        @field:JsonField("profileId") val profileId: String?,
        @field:JsonField("version") val version: Int?,
        @field:JsonField("filterByChannel") val filterByChannel: String?,
        @field:JsonField("filterByDay") val filterByDay: String?
)
