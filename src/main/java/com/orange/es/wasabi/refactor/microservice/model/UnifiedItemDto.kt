package com.orange.es.wasabi.refactor.microservice.model

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import p6.b_2

/**
 * Every property is nullable and has no default, so each one must be passed when constructing
 * this, and readers must handle null for any field. The b_2 string for extraFields is all
 * lowercase ("extrafields") and differs from the property name, so renaming the property leaves
 * that string unchanged. tvShowReference, tvShowSeries and tvShowSeason all share the TvShowDto
 * type.
 */
data class UnifiedItemDto(
    @b_2("template") val template: String?,
    @b_2("isSecured") val isSecured: Boolean?,
    @b_2("attachments") val attachments: List<CommonDto.Attachment>?,
    @b_2("description") val description: String?,
    @b_2("externalId") val externalId: String?,
    @b_2("isBlockedBrowsing") val isBlockedBrowsing: Boolean?,
    @b_2("parentId") val parentId: Long?,
    @b_2("responseElementType") val responseElementType: String?,
    @b_2("name") val name: String?,
    @b_2("extrafields") val extraFields: List<CommonDto.ExtraField>?,
    @b_2("securityGroups") val securityGroups: List<CommonDto.SecurityGroups>?,
    @b_2("id") val id: Long?,
    @b_2("status") val status: Int?,
    @b_2("assetId") val assetId: Long?,
    @b_2("tvShowReference") val tvShowReference: TvShowDto?,
    @b_2("assetExternalId") val assetExternalId: String?,
    @b_2("prLevel") val prLevel: Int?,
    @b_2("type") val type: String?,
    @b_2("contentProvider") val contentProvider: String?,
    @b_2("pricingMatrixId") val pricingMatrixId: Long?,
    @b_2("discountId") val discountId: String?,
    @b_2("definition") val definition: String?,
    @b_2("externalChannelId") val externalChannelId: String?,
    @b_2("currentStatus") val currentStatus: Int?,
    @b_2("prName") val prName: String?,
    @b_2("duration") val duration: Long?,
    @b_2("year") val year: Int?,
    @b_2("tvShowSeries") val tvShowSeries: TvShowDto?,
    @b_2("tvShowSeason") val tvShowSeason: TvShowDto?,
    @b_2("seriesName") val seriesName: String?,
    @b_2("genreEntityList") val genreEntityList: List<GenreDto>?,
    @b_2("metadata") val metadata: List<MetadataDto>?
)
