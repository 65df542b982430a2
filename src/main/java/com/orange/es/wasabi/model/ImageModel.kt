/*
 * Parcelable holder for a main and back image reference, each with an aspect ratio.
 */
package com.orange.es.wasabi.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImageModel(
        val mainImage: String? = null,
        val mainAspectRatio: Float = 0f,
        val backImage: String? = null,
        val backAspectRatio: Float = 0f) : Parcelable {
}
