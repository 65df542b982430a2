/*
 * Picks the license server URL for a WAMPlayerInfo. Trailers get null. Content with no license URL
 * of its own, and with no DRM or VO_DRM, falls back to a configured server chosen by definition.
 * Otherwise the content's own licenseUrl is used, with the token appended for Widevine.
 */
@file:JvmName("WAMPlayerInfoKt")

package com.orange.es.wasabi.model

import com.orange.es.wasabi.util.toUrlEncode

/**
 * Resolves the license server URL for this content. Trailers have no license.
 */
fun WAMPlayerInfo.getLicense(type: String, definition: String? = null, licenseServerUrlWV: String?, licenseServerUrlVoDRM: String?, licenseServerUrlCC: String?, licenseServerUrl: String?): String? {
    return when {
        // The type match ignores case, so "Trailer" also returns null.
        type.equals("trailer", true) -> {
            null
        }
        licenseUrl.isNullOrEmpty() && (drm.isNullOrEmpty() || drm.equals(BaseWAMPlayerInfo.DrmContent.VO_DRM.drm, true)) -> {
            when {
                drm.equals(BaseWAMPlayerInfo.DrmContent.WIDEVINE.drm, true) -> licenseServerUrlWV
                // A definition of "4k" matches here, while a null definition matches neither
                // branch and falls through to licenseServerUrl.
                definition.equals(WAMPlayerInfo.CONTENT_4K, true) -> licenseServerUrlVoDRM
                definition.equals(WAMPlayerInfo.CONTENT_CC, true) -> licenseServerUrlCC
                else -> licenseServerUrl
            }
        }
        else -> getLicenceByDrm(drm, licenseUrl, token)
    }
}

private fun getLicenceByDrm(drm: String?, licenseUrl: String?, token: String): String? {
    // Both conditions are needed: Widevine with an empty token returns licenseUrl unchanged.
    return if (drm.equals(BaseWAMPlayerInfo.DrmContent.WIDEVINE.drm, true) && token.isNotEmpty()) {
        "$licenseUrl${WAMPlayerInfoStatusCode.TOKEN_URI_PARAM}${token.toUrlEncode("UTF-8")}"
    } else {
        // Non-Widevine DRM returns licenseUrl unchanged, which may be null.
        licenseUrl
    }
}
