/*
 * Carries a series episode's external ids, its intro, previo and credit markers, a watched count
 * and an image, parcelable so it can pass between screens.
 */
package com.orange.es.orangetv.presentation.view.feature.player.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so it can be built with no arguments and filled in later.
 */
@Parcelize
data class SeriesEpisodeVO(
        var seriesExternalId: String? = null,
        var assetsExternalId: String = "",
        var creditStart: Int = 0,
        var introStart: Int = 0,
        var previoStart: Int = 0,
        var introEnd: Int = 0,
        var previoEnd: Int = 0,
        var episodesWatched: Int = 0,
        var image: String? = null
) : Parcelable
