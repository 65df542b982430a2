/*
 * Carries one wish-list video: identifiers, images, name and aspect ratio are required, while
 * content type, availabilities, rating level and genres may be null.
 */
package app.wam.video

import com.orange.es.wasabi.compass.model.AvailabilityWish
import content.ContentId
import app.items.Item

/**
 * Equality compares every property, including both lists' contents.
 */
data class WamWishVideo(
    val videoId: ContentId,
    val universalId: ContentId,
    val externalContentId: ContentId,
    val externalSeriesId: ContentId,
    val contentType: String?,
    val availabilities: List<AvailabilityWish>?,
    val serviceId: ContentId,
    val imageBack: String,
    val name: String,
    val prLevel: Int?,
    val imageMain: String,
    val imageMainAspectRatio: Float,
    val genres: List<Item>?
)
