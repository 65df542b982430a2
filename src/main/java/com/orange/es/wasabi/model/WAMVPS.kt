/*
 * Holds one VPS element's data as an Android Parcelable, so it can be passed between components in
 * a Bundle or Intent; @Parcelize generates the parcel writing and reading. Almost every field is
 * nullable and has a default, so a partly filled instance is valid. List fields mostly start
 * empty, text fields start as null or an empty string, and flags start false. The companion
 * factory builds an instance from a WAMSceneItem, and every field it does not pass keeps its
 * constructor default.
 */
package com.orange.es.wasabi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * VPS Element Model
 */
@Parcelize
data class WAMVPS(
        val id: String? = null,
        var assetExternalId: String? = null,
        var template: WAMElementTemplate? = null,
        val action: WAMElementAction? = null,
        var imageMain: String? = null,
        var imageBack: String? = null,
        val imageMainAspectRatio: Float? = null,
        val imageBackAspectRatio: Float? = null,
        var name: String? = null,
        val color: Int? = null,
        var description: String? = "",
        val hasTrailer: Boolean? = false,
        val parental: Int? = null,
        val assetId: Long? = null,
        val contentProvider: String? = null,
        var services: List<String>? = ArrayList(),
        var pricingMatrixId: Long? = null,
        var discountId: Long? = null,
        var definition: String? = null,
        var seriesExternalId: String? = null,
        var seasonExternalId: String? = null,
        var externalChannelId: String? = null,
        var programId: String? = null,

        var genres: List<String>? = emptyList(),
        var directors: List<String>? = emptyList(),
        var actors: List<String>? = emptyList(),
        var synopsis: String? = "",
        var countries: String? = "",
        var year: Int? = null,
        var approximateDuration: Long? = null,
        var languages: List<String>? = null,
        var subtitles: List<String>? = null,
        var rating: String? = null,
        var pricingId: Long? = null,
        var price: Float? = null,
        var rentalPeriod: Int? = null,
        var rentalPeriodUnit: Int? = null,
        var downloadPeriod: Int? = null,
        var downloadPeriodUnit: Int? = null,
        var download: Boolean = false,
        var pricingType: String? = null,
        var pricingOptions: List<String>? = null,
        var discountPrice: Float? = null,
        var resumePosition: Long? = null,
        var windowEnd: Long? = null,
        var breadcrumbName: String? = null,
        var breadcrumbColor: Int? = null,
        var externalDiscountId: String? = null,

        // Screens
        var promoScreenId: String = "",
        var warningScreenId: String = "",

        // Security groups
        var securityGroups: List<String>? = ArrayList(),

        // PreRoll
        var preRollAdName: String? = null,
        val hasPreRoll: Boolean = false,

        var serviceIBY: String? = null,
        val catalog: String? = "",
        val isOtt: Boolean = false
) : Parcelable {
    // Groups the string constants with the factory that maps a scene item into this model.
    companion object {
        /**
         * Catalog name constant; the catalog property defaults to an empty string, so an instance
         * holds this value only when a caller passes it explicitly.
         */
        const val CATALOG_RAKUTEN = "rakuten"
        /**
         * String constant whose text matches its own name.
         */
        const val SVODGRATIS = "SVODGRATIS"
        /**
         * String constant whose text matches its own name, like SVODGRATIS.
         */
        const val SVODTEMATIC = "SVODTEMATIC"
        /**
         * Copies the item's identity, template, action, images, naming, pricing matrix, series
         * links, screens, security groups and serviceIBY fields, and maps item.prLevel onto
         * parental. discountId is set to 0L instead of the default null. Fields it leaves out keep
         * their defaults: genres becomes an empty list, price stays null, download is false,
         * catalog is an empty string and isOtt is false.
         */
        fun fromSceneItem(item: WAMSceneItem) = WAMVPS(
                id = item.id,
                assetExternalId = item.assetExternalId,
                template = item.template,
                imageMain = item.imageMain,
                imageBack = item.imageBack,
                imageMainAspectRatio = item.imageMainAspectRatio,
                imageBackAspectRatio = item.imageBackAspectRatio,
                action = item.action,
                name = item.name,
                color = item.color,
                description = item.description,
                hasTrailer = item.hasTrailer,
                parental = item.prLevel,
                assetId = item.assetId,
                contentProvider = item.contentProvider,
                services = item.services,
                pricingMatrixId = item.pricingMatrixId,
                discountId = 0L,
                definition = item.definition,
                seriesExternalId = item.seriesExternalId,
                seasonExternalId = item.seasonExternalId,
                externalChannelId = item.externalChannelId,
                programId = item.programId,
                promoScreenId = item.promoScreenId,
                warningScreenId = item.warningScreenId,
                securityGroups = item.securityGroups,
                serviceIBY = item.serviceIBY
        )
    }
}
