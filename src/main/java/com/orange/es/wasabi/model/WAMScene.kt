/*
 * Mutable scene model. Only entryPoint is a constructor property, so Parcelize, equals, hashCode
 * and copy see nothing else. Every body property, including rows, colors and focus position,
 * returns to its initial value when a copy is made or the scene is rebuilt from a parcel.
 */
package com.orange.es.wasabi.model

import android.graphics.Color
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WAMScene(
    val entryPoint: String
): Parcelable {
    var sceneType: WAMSceneType? = WAMSceneType.BROWSING
    var slideShow: WAMSceneRow? = null
    var lineUp: WAMLineUp? = null
    var rows: List<WAMSceneRow> = emptyList()
    var extraRows: MutableList<WAMSceneRow> = mutableListOf()
    var spareElements: List<WAMSceneItem> = emptyList()

    var isCompletedScene: Boolean = false

    //color
    var color: Int? = Color.BLACK
    var breadcrumbName: String? = null
    var breadcrumbColor: Int? = null
    var parentColor: Int? = Color.BLACK
    var parentName: String? = null
    var parentIcon: String? = null

    /**
     * Read from the clock whenever an instance is built, so a copy or an unparcelled scene gets a
     * new value.
     */
    var timeStamp: Long = System.currentTimeMillis()

    var sceneFocusedPosition: SceneFocusedPosition = SceneFocusedPosition()
}
