/*
 * Gson model for a browsing query's parameters, where several Kotlin names differ from their wire
 * keys, such as tvPackIdList as "tvpacks" and teamName as "myTeam".
 */
package com.orange.es.wasabi.refactor.microservice.model

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null fields are omitted when serializing, so any of the seven
 * nullable fields left null does not appear in the JSON at all.
 */
data class BrowsingRequest(
    @SerializedName("services") val services: String,
    @SerializedName("tvpacks") val tvPackIdList: String,
    @SerializedName("myTeam") val teamName: String?,
    @SerializedName("bouquet_id") val bouquetId: String?,
    @SerializedName("sp") val sp: String,
    @SerializedName("available_sp") val availableSp: String,
    @SerializedName("external_id") val externalId: String,
    @SerializedName("resolution") val resolution: String,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("from") val from: Int,
    @SerializedName("count") val count: Int,
    @SerializedName("profile_type") val profileType: String?,
    @SerializedName("version") val version: Int?,
    @SerializedName("filterByChannel") val filterByChannel: String?,
    @SerializedName("filterByDay") val filterByDay: String?
)
