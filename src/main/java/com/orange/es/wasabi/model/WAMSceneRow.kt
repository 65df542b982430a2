/*
 * One row of a scene. Constructor properties are parcelled and compared: type defaults to BROWSE
 * and action to BROWSING. The loaded items, item limit, reco and scale factor are body fields, so
 * they must be set again on each copy or unparcelled instance.
 */
package com.orange.es.wasabi.model

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WAMSceneRow(
    var id: String? = null,
    var template: WAMElementTemplate? = null,
    var type: WAMRowType = WAMRowType.BROWSE,
    var action: WAMElementAction = WAMElementAction.BROWSING,
    var param: String? = null,
    var icon: String? = null,
    var color: Int? = null,
    var services: MutableList<String>? = null,
    var label: String? = null,
    var moreElements: Boolean = false,
    var assetId: Long? = null,
    var contentProvider: String? = null,
    var hidePreviewCovers: Boolean = false
): Parcelable {
    // Not part of the parcel, equality or copy
    @IgnoredOnParcel
    var elements: MutableList<WAMSceneItem>? = null

    @IgnoredOnParcel
    var maxItems: Int? = null

    @IgnoredOnParcel
    var reco: String? = null

    @IgnoredOnParcel
    var scaleFactor: Float? = null
}
