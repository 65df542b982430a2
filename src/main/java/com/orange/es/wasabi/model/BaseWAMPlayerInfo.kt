/*
 * Picks DRM and source-type strings for a player, keeping non-empty given values and otherwise
 * inferring them from the manifest URL and a source-type-to-DRM list.
 */
package com.orange.es.wasabi.model

import androidx.annotation.Keep
import com.orange.es.wasabi.dcs.model.DMBasic

@Keep
abstract class BaseWAMPlayerInfo {
    enum class DrmContent(val drm: String) {
        WIDEVINE("widevine"),
        PLAYREADY("playReady"),
        VO_DRM("vodrm")
    }

    fun getDrm(
        drm: String?,
        sourceType: String?,
        manifestUrl: String?,
        sourceType2Drm: List<DMBasic.SourceType>
    ) =
        if (!drm.isNullOrEmpty()) {
            drm
        } else {
            // The first mapping whose source type matches wins; with no match, .mpd anywhere in
            // the URL means Widevine, else PlayReady.
            sourceType2Drm.find {
                sourceType == it.sourceType
            }?.drm ?: if (manifestUrl?.contains(DASH_EXT) == true) {
                DrmContent.WIDEVINE.drm
            } else {
                DrmContent.PLAYREADY.drm
            }
        }

    fun getSourceType(sourceType: String?, manifestUrl: String?) =
        if (!sourceType.isNullOrEmpty()) {
            sourceType
        } else {
            // Only a .mpd suffix counts here, so a URL with a query after .mpd falls to
            // SmoothStreaming.
            if (manifestUrl?.endsWith(DASH_EXT) == true) MPEGDASH_ST
            else MSS_ST
        }

    fun isDash(sourceType: String, manifestUrl: String) =
        sourceType == MPEGDASH_ST || sourceType.isEmpty() && manifestUrl.endsWith(DASH_EXT)

    companion object {
        const val MSS_ST = "SmoothStreaming"
        const val MPEGDASH_ST = "MPEGDash"
        const val HLS_ST = "HLS"
        const val DASH_EXT = ".mpd"
    }
}
