package com.orange.es.orangetv.presentation.view.feature.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the player engine needs to start a stream: its url and token, DRM and licence, tracks and
 * the position to resume from.
 */
@Parcelize
data class PlayerVO(
    var id: String = "",
    var service: String = "",
    var url: String = "",
    var token: String = "",
    var resumePosition: Long = 0L,
    var drm: String? = null,
    var licenseUrl: String? = null,
    var sourceType: String = "",
    var isDash: Boolean = false,
    var thumbnailsUrl: String = "",
    var dubbing: List<String> = emptyList(),
    var subs: List<String> = emptyList(),
    var subtitles: SubtitleVO? = null,
    var subtitlesUrl: String = "",
    var hasAds: Boolean? = false,
    var assetId: String? = null,
    var contentType: String = "",
    var title: String? = null,
) : Parcelable
