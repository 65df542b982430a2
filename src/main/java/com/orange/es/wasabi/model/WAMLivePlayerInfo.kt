/*
 * Carries the live playback details for one channel, such as stream URL, token, expiry and DVR
 * window, with empty or zero defaults.
 */
package com.orange.es.wasabi.model

data class WAMLivePlayerInfo(
    val casToken: String = "",
    val channelId: Long = 0L,
    val duration: String = "",
    val parentalRatings: List<Any> = emptyList(),
    var playingUrl: String = "",
    val responseElementType: String = "",
    var resumePosition: String = "",
    val urlExpiration: Long = 0L,
    var dvrWindow: Long = 0L,
    var channelName: String = "",
    val sourceType: String = "",
    val thumbnailsUrl: String = ""
) : BaseWAMPlayerInfo() {
    /**
     * Computed once at construction, so assigning playingUrl afterwards leaves isDash unchanged.
     */
    val isDash = isDash(sourceType = sourceType, manifestUrl = playingUrl)
}
