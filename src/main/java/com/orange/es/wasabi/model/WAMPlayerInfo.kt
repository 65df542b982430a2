/*
 * Parcelable data object holding what is needed to play one item: stream URL, license URL and DRM
 * name, token, media, subtitles and ad flag. Most fields default to empty strings or -1, but
 * licenseUrl and drm have no default and must always be passed.
 */
package com.orange.es.wasabi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WAMPlayerInfo(
        val adsUrl: String = "",
        val filename: String = "",
        val id: Int = -1,
        val identifier: String = "",
        val ip: String = "",
        val port: String = "",
        val position: Int = -1,
        val protocol: String = "",
        val responseElementType: String = "",
        val token: String = "",
        val url: String = "",
        val licenseUrl: String?,
        val drm: String?,
        val media: WAMMedia? = null,
        val subtitles : WAMSubtitles ? = null,
        val subtitleUrl: String = "",
        val sourceType: String = "",
        val thumbnailsUrl : String = "",
        val hasAds : Boolean? = false
):BaseWAMPlayerInfo() , Parcelable {

    val isDash = isDash(sourceType, url)

    companion object {
        // Compared case-insensitively against the definition argument of getLicense to pick a
        // fallback license server.
        const val CONTENT_4K = "4K"
        const val CONTENT_CC = "ChromeCast"
        const val TRAILER = "trailer"
    }

}
