/*
 * Holds deep-link fields as a Parcelable, built either field by field or from a Uri. The Uri
 * constructor takes some fields from query parameters named by the companion constants. It takes
 * others from the last path segment, but only when the path contains a marker text. A null Uri
 * yields every field null.
 */
package com.orange.es.orangetv.presentation.view.feature.notifications.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class DeepLink(
    val vpsId: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val programUrl: String? = null,
    val channelUrl: String? = null,
    val campaignId: String? = null,
    val campaignType: String? = null,
    val sourceId: String? = null,
    val loginQr: String? = null,
    val browserUrl: String? = null,
    val sttValue: String? = null,
) : Parcelable {
    /**
     * For a path /vps/123 with query ssn=2&sen=5, vpsId becomes "123", seasonNumber 2 and
     * episodeNumber 5. A non-numeric ssn or sen makes toInt throw NumberFormatException. If the
     * path holds several markers, each matching field gets the same last segment.
     */
    constructor(uri: Uri?) : this(
        vpsId = uri.lastSegmentIfPathContains("vps"),
        seasonNumber = uri?.getQueryParameter(SEASON_NUMBER)?.toInt(),
        episodeNumber = uri?.getQueryParameter(EPISODE_NUMBER)?.toInt(),
        programUrl = uri?.getQueryParameter(PROGRAM_URL),
        channelUrl = uri?.getQueryParameter(CHANNEL_URL),
        campaignId = uri?.getQueryParameter(CAMPAIGN_ID),
        campaignType = uri?.getQueryParameter(CAMPAIGN_TYPE),
        sourceId = uri?.getQueryParameter(SOURCE_ID),
        loginQr = uri.lastSegmentIfPathContains(LOGIN_QR),
        browserUrl = uri.lastSegmentIfPathContains(BRW),
        sttValue = uri.lastSegmentIfPathContains("stt")
    )

    companion object {
        const val DEEP_LINK = "DEEP_LINK"
        const val DEEP_LINK_URL = "DEEP_LINK_URL"
        const val JWT_VALUE = "jwt"
        const val CONTENT_ID = "pageId"
        const val CAMPAIGN_ID = "caId"
        const val CAMPAIGN_TYPE = "caType"
        const val CHANNEL_URL = "extChId"
        const val PROGRAM_URL = "sPrgExtId"
        const val EPISODE_NUMBER = "sen"
        const val SEASON_NUMBER = "ssn"
        const val SOURCE_ID = "soId"
        const val BRW = "brw"
        const val LOGIN_QR = "LoginQR"
        const val STT = "stt"
    }
}

/**
 * The match is a case-sensitive substring test on the whole path, not a segment compare. A null
 * Uri or null path gives null.
 */
private fun Uri?.lastSegmentIfPathContains(fragment: String) =
    this?.takeIf { it.path?.contains(fragment) == true }?.lastPathSegment
