/*
 * Describes one parcelable subtitle track: its url, its format and whether it is forced.
 */
package com.orange.es.orangetv.presentation.view.feature.player.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubtitleVO(
    val url: String = "",
    val format: String = "",
    val forced: Boolean = false
) : Parcelable
