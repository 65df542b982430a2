package com.orange.es.wasabi.refactor.microservice.model

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so each one must be passed when constructing
 * this, and readers must handle null for any field. The SerializedName string for extraFields is all
 * lowercase ("extrafields") and differs from the property name, so renaming the property leaves
 * that string unchanged. tvShowReference, tvShowSeries and tvShowSeason all share the TvShowDto
 * type.
 */
data class UnifiedItemDto(
    @SerializedName("template") val template: String?,
    @SerializedName("isSecured") val isSecured: Boolean?,
    @SerializedName("attachments") val attachments: List<CommonDto.Attachment>?,
    @SerializedName("description") val description: String?,
    @SerializedName("externalId") val externalId: String?,
    @SerializedName("isBlockedBrowsing") val isBlockedBrowsing: Boolean?,
    @SerializedName("parentId") val parentId: Long?,
    @SerializedName("responseElementType") val responseElementType: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("extrafields") val extraFields: List<CommonDto.ExtraField>?,
    @SerializedName("securityGroups") val securityGroups: List<CommonDto.SecurityGroups>?,
    @SerializedName("id") val id: Long?,
    @SerializedName("status") val status: Int?,
    @SerializedName("assetId") val assetId: Long?,
    @SerializedName("tvShowReference") val tvShowReference: TvShowDto?,
    @SerializedName("assetExternalId") val assetExternalId: String?,
    @SerializedName("prLevel") val prLevel: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("contentProvider") val contentProvider: String?,
    @SerializedName("pricingMatrixId") val pricingMatrixId: Long?,
    @SerializedName("discountId") val discountId: String?,
    @SerializedName("definition") val definition: String?,
    @SerializedName("externalChannelId") val externalChannelId: String?,
    @SerializedName("currentStatus") val currentStatus: Int?,
    @SerializedName("prName") val prName: String?,
    @SerializedName("duration") val duration: Long?,
    @SerializedName("year") val year: Int?,
    @SerializedName("tvShowSeries") val tvShowSeries: TvShowDto?,
    @SerializedName("tvShowSeason") val tvShowSeason: TvShowDto?,
    @SerializedName("seriesName") val seriesName: String?,
    @SerializedName("genreEntityList") val genreEntityList: List<GenreDto>?,
    @SerializedName("metadata") val metadata: List<MetadataDto>?
)
