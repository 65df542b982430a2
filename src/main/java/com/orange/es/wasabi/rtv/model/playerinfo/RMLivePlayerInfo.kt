/*
 * Holds a live channel's playback details as a kotlinx.serialization model.
 */
package com.orange.es.wasabi.rtv.model.playerinfo

import kotlinx.serialization.Serializable

/**
 * Each property has a default, so missing keys decode as empty strings, zero or an empty list.
 */
@Serializable
data class RMLivePlayerInfo(
    val casToken: String = "",
    val channelId: Long = 0L,
    val duration: String = "",
    val parentalRatings: List<RMParentalRating> = arrayListOf(),
    val playingUrl: String = "",
    val responseElementType: String = "",
    val resumePosition: String = "",
    val urlExpiration: Long = 0L,
    val sourceType: String = "",
    val thumbnailsUrl: String = ""
)
