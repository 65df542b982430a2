/*
 * Holds an asset's preview details as a Parcelable value for passing between Android components;
 * only the season, episode and pre-roll name fields can change after construction.
 */
package com.orange.es.wasabi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WAMPreviewInfo(
        val assetId: Long = -1,
        val assetExternalId: String? = null,
        val description: String = "",
        val externalId: String = "",
        val imageModel: ImageModel = ImageModel(),
        val name: String = "",
        val services: List<String>? = null,
        val seriesExternalId: String? = null,
        var seasonExternalId: String? = null,
        var episodeExternalId: String? = null,
        val template: WAMElementTemplate? = null,
        val parental: Int = 0,
        val contentProvider: String? = null,
        val hasTrailer: Boolean = false,
        val promoScreenId: String = "",
        val warningScreenId: String = "",
        val hasPreRoll: Boolean = false,
        var preRollAdName: String? = null,
        val securityGroups: List<String>? = null,
        val serviceIBY: String? = null
) : Parcelable
