package com.orange.es.wasabi.util

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMDCS
import com.orange.es.wasabi.model.WAMSearchRowItem
import com.orange.es.wasabi.model.WAMVideoRecommendation
import com.orange.es.wasabi.rtv.model.CommonAttachment

/**
 * Helpers over the client models: the DCS image rules and the search row of a recommendation.
 */

/** The image rule of the given orientation, or null when the config has none. */
fun WAMDCS.FrogImageConfig.getValueFrom(orientation: String): WAMDCS.FrogImageOrientation? =
    orientations.firstOrNull { it.orientation == orientation }

/**
 * The url and aspect ratio of the best image for the orientation: the rule's image names are
 * tried in order and the first attachment whose name contains one wins. With no match the url is
 * empty and the ratio 1.
 */
fun getDataFrom(
    imageRules: WAMDCS.FrogImageConfig,
    orientation: String,
    images: List<CommonAttachment>
): Pair<String, Float> {
    imageRules.getValueFrom(orientation)?.let { rule ->
        for (marker in rule.imageName) {
            images.find { it.name.orEmpty().contains(marker) }?.let { return Pair(it.url.orEmpty(), rule.aspectRatio) }
        }
    }
    return Pair("", 1.0f)
}

fun WAMVideoRecommendation.toSearchRowItem(): WAMSearchRowItem = WAMSearchRowItem(
    images = images,
    name = name,
    param = id,
    services = services,
    template = template,
    extension = extension,
    seriesExternalId = id,
    seriesName = seriesName.orEmpty(),
    serviceColors = WasABI.getServiceColors(),
    externalChannelID = channelId.orEmpty(),
    endTime = endDate ?: 0,
    startTime = startDate ?: 0,
    is4K = is4K
)
