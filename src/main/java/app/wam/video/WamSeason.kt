/*
 * Season record in which name, number, year and parental rating are all non-null.
 */
package app.wam.video

import content.ContentId
import app.model.ParentalRating

data class WamSeason(
        val id: ContentId,
        val name: String,
        val seasonNumber: Int,
        val year: Int,
        val parental: ParentalRating
)
