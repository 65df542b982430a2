/*
 * Presents a WAMSceneRow as a parcelable line-up, copying the row's settings into read-only
 * properties and fixing template, type and action.
 */
package com.orange.es.wasabi.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WAMLineUp(
    val row: WAMSceneRow
) : Parcelable {
    /**
     * Parcelize writes only row, so after unparceling elements is null and moreElements is false
     * again.
     */
    var elements: List<WAMLineUpItem>? = null
    var moreElements = false
        private set
    val template = WAMElementTemplate.LineUp
    val type = WAMRowType.LINEUP
    val action = WAMElementAction.LCN
    val param = row.param
    val icon = row.icon
    val color = row.color
    val services = row.services
    val label = row.label
    val reco = row.reco
    val maxItems = row.maxItems
    val scaleFactor = row.scaleFactor
}
