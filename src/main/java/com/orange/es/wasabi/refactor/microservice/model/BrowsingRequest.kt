package com.orange.es.wasabi.refactor.microservice.model

import p6.JsonField

/**
 * Query fields for a browsing call. Only myTeam, bouquet_id, profile_type, version and both
 * filters may be absent; from and count page the results.
 */
data class BrowsingRequest(
    @JsonField("services") val services: String,
    @JsonField("tvpacks") val tvPackIdList: String,
    @JsonField("myTeam") val teamName: String?,
    @JsonField("bouquet_id") val bouquetId: String?,
    @JsonField("sp") val sp: String,
    @JsonField("available_sp") val availableSp: String,
    @JsonField("external_id") val externalId: String,
    @JsonField("resolution") val resolution: String,
    @JsonField("device_type") val deviceType: String,
    @JsonField("from") val from: Int,
    @JsonField("count") val count: Int,
    @JsonField("profile_type") val profileType: String?,
    @JsonField("version") val version: Int?,
    @JsonField("filterByChannel") val filterByChannel: String?,
    @JsonField("filterByDay") val filterByDay: String?
)
