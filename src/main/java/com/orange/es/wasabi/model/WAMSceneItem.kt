/*
 * Holds one scene item as a mutable, parcelable record covering identifiers, the element template
 * and action with its parameter, images with aspect ratios, descriptive text, pricing, playback
 * position and pre-roll ad data. Only id has no default, so an item can be built from an id alone;
 * action defaults to VPS, both screen ids are non-null, and data-class equality and copy cover
 * every constructor property.
 */
package com.orange.es.wasabi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor, so every property type
 * here must be one it can write to a Parcel.
 */
@Parcelize
data class WAMSceneItem(
    var id: String,
    var assetExternalId: String? = null,
    var template: WAMElementTemplate? = null,
    var action: WAMElementAction = WAMElementAction.VPS,
    var param: String? = null,
    var actionCaption: String? = null,
    var imageMain: String? = null,
    var imageBack: String? = null,
    var imageMainAspectRatio: Float? = null,
    var imageBackAspectRatio: Float? = null,
    var name: String? = null,
    var description: String? = null,
    var prLevel: Int? = null,
    var services: List<String>? = null,
    var color: Int? = null,
    var assetId: Long? = null,
    var hasTrailer: Boolean = false,
    var contentProvider: String? = null,
    var pricingMatrixId: Long? = null,
    var discountId: String? = null,
    var definition: String? = null,
    var parentIcon: String? = null,
    var seriesExternalId: String? = null,
    var seasonExternalId: String? = null,
    var externalChannelId: String? = null,
    var programId: String? = null,
    var currentStatus: Int? = null,
    var prName: String? = null,
    var resumePosition: Long? = null,
    var duration: Long? = null,
    var promoScreenId: String = "",
    var warningScreenId: String = "",
    var hasPreRoll: Boolean = false,
    var preRollAdName: String? = null,
    var isVideoAd: Boolean? = null,
    var securityGroups: List<String>? = null,
    var serviceIBY: String? = null
) : Parcelable
