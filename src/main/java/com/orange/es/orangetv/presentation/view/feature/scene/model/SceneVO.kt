/*
 * Parcelable description of a scene: its ordering, orientation, type, images, title and row size.
 * @Parcelize generates the parceling code, so a scene can be passed in a Bundle.
 */
package com.orange.es.orangetv.presentation.view.feature.scene.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SceneVO(
        val id: String,
        val order: String?,
        val orderBy: String?,
        val orientation: Orientation?,
        val sceneType: SceneType,
        val backgroundImageUrl: String?,
        val rowSize: Int,
        val channelImageUrl: String?,
        val title: String?
) : Parcelable {

    enum class SceneType {
        LANDING, GRID
    }

    enum class Orientation {
        HORIZONTAL, VERTICAL
    }
}
