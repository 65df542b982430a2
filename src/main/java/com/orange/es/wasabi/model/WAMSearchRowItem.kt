package com.orange.es.wasabi.model

import android.os.Parcelable
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.Image
import com.orange.es.wasabi.toplevel.getColorFromServices
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * Parcelable and Serializable row for search results; items can hold nested rows of the same type.
 */
@Parcelize
data class WAMSearchRowItem(
    val images: List<Image> = emptyList(),
    val name: String = "",
    val param: String = "",
    val services: List<String> = emptyList(),
    val template: WAMElementTemplate? = null,
    val extension: String? = "SEARCH",
    val isProgramGroup: Boolean = false,
    val seriesExternalId: String? = "",
    val seriesName: String = "",
    val items: List<WAMSearchRowItem>? = listOf(),
    val genres: String? = "",
    private val serviceColors: Map<String, String>?,
    val externalChannelID: String = "",
    val season: String = "",
    val episode: String = "",
    val endTime: Long = 0,
    val startTime: Long = 0,
    val prLevel: String? = "",
    val is4K: Boolean = false,
    @IgnoredOnParcel
    var isRecording: Boolean = false,
    var recordingData: WAMRecording? = null,
    @IgnoredOnParcel
    var hasNotification: Boolean = false,
    @IgnoredOnParcel
    var isSubscribed: Boolean = false,
    val type: WAMSearchType? = null
) : Parcelable, Serializable {
    /**
     * Evaluated once when the object is built, against the clock at that moment, and not refreshed
     * later; with the default endTime of 0 it is always true.
     */
    @IgnoredOnParcel
    val isRetroEPG = endTime < System.currentTimeMillis()

    /**
     * Computed on first access from services and serviceColors, then cached.
     */
    val color: Int by lazy {
        getColorFromServices(services, serviceColors)
    }

    fun map(): WAMProgramBroadcast {
        // Takes the first image named "COVER"; an absent image or null url gives an empty string.
        val baseUrl = images.find { it.name == "COVER" }?.url.orEmpty()
        val imageUrl = WasABI.getPlatformImageUrl(baseUrl)
        var parentalRating = 0
        // A null or empty prLevel leaves the rating at 0; a non-numeric value makes toInt throw
        // NumberFormatException.
        if (!prLevel.isNullOrEmpty()) {
            parentalRating = prLevel.toInt()
        }
        // The broadcast list holds only this row.
        return WAMProgramBroadcast(
            image = imageUrl,
            name = name,
            prLevel = parentalRating,
            description = "",
            seasonNumber = season,
            episodeNumber = episode,
            flags = 0,
            seriesName = seriesName,
            genres = genres,
            broadcast = listOf(this)
        )
    }

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    @IgnoredOnParcel
    var channelLogo: String = ""
}
