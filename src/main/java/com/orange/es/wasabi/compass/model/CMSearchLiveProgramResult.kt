/*
 * Holds one live-program search result, with defaults so that missing fields still deserialize,
 * and turns it into a WAMSearchRowItem. map replaces null or unparsable values with empty strings,
 * zero or empty lists before it builds the row.
 */
package com.orange.es.wasabi.compass.model

import com.orange.es.wasabi.model.WAMSearchRowItem
import kotlinx.serialization.Serializable

@Serializable
data class CMSearchLiveProgramResult(
        val availabilities: List<Availability>? = emptyList(),
        val broadcastEndTime: String? = "",
        val broadcastStartTime: String? = "",
        val channelName: String? = "",
        val channelNumber: String? = "",
        val contentSeq: String? = "",
        val contentType: String? = "",
        val entityType: String? = "",
        val externalChannelId: String = "",
        val genres: List<Genre>? = emptyList(),
        val id: String? = "",
        val images: List<Image> = emptyList(),
        val isCatchup: Int? = 0,
        val name: String = "",
        val prLevel: String? = "",
        val seasonName: String? = "",
        val seriesName: String? = "",
        val year: String? = ""
) {

    fun map(serviceColors: Map<String, String>?, isSubscribed: Boolean = false): WAMSearchRowItem {
        val csm = contentSeq ?: ""
        // Keeps the first non-null, non-empty value that CMSearchLiveProgramResultMapExternalId
        // gives across the availabilities; it is empty when there is none or availabilities is
        // null.
        val availability = availabilities?.map { CMSearchLiveProgramResultMapExternalId.get(it) as String? }?.filter { !it.isNullOrEmpty() }?.firstOrNull() ?: ""
        val tec = seasonName ?: ""
        // Uses name when seriesName is null or empty.
        val tre = if (seriesName.isNullOrEmpty()) name else seriesName
        // A non-numeric time such as "abc" becomes 0L instead of throwing.
        val startTime = broadcastStartTime?.toLongOrNull() ?: 0L
        val endTime = broadcastEndTime?.toLongOrNull() ?: 0L
        // Keeps every non-empty value in availability order and drops nulls.
        val offers = availabilities?.mapNotNull { CMSearchLiveProgramResultMapServiceExternalId.get(it) as String? }?.filter { it.isNotEmpty() } ?: emptyList()
        // Joins with the default ", " separator, so two genres give "A, B".
        val text1Col = genres?.map { CMSearchLiveProgramResultMapGenreName.get(it) }?.joinToString() ?: ""
        return WAMSearchRowItem(
                images = images,
                name = name,
                param = availability,
                services = offers,
                seriesName = tre,
                genres = text1Col,
                serviceColors = serviceColors,
                externalChannelID = externalChannelId,
                season = tec,
                episode = csm,
                endTime = endTime,
                startTime = startTime,
                prLevel = prLevel,
                isSubscribed = isSubscribed
        )
    }
}
