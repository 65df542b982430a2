package app.wam.video

import content.ContentId
import app.metrics.Image2
import app.model.ParentalRating
import java.util.ArrayList

/**
 * Series-level details; every field but id and isOtt is nullable.
 */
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
        val imageUrl: Image2?,
        val imageTitleTreatment: Image2?,
        val aspectRatio: Float?,
        val numberSeason: Int?,
        val isOtt: Boolean
)
