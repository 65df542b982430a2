/*
 * Carries series-level metadata. Apart from id and isOtt every field is nullable, so readers must
 * handle a missing title, image, rating or season count. As a data class, equality compares all
 * fields.
 */
package app.wam.video

import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating
import java.util.ArrayList

data class WamSeriesInfo(
        val id: ContentId,
        val channelId: ContentId?,
        val universalId: ContentId?,
        val title: String?,
        val rating: String?,
        val categories: List<String>?,
        val description: String?,
        val year: Int?,
        val parental: ParentalRating?,
        val imageUrl: PlatformImage?,
        val imageTitleTreatment: PlatformImage?,
        val aspectRatio: Float?,
        val numberSeason: Int?,
        val isOtt: Boolean
)
