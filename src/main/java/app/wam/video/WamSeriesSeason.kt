/*
 * Same fields as WamSeason, plus the season's episodes held as a WamEpisode list.
 */
package app.wam.video

import content.ContentId
import app.model.ParentalRating

data class WamSeriesSeason(
    val id: ContentId,
    val name: String,
    val seasonNumber: Int,
    val year: Int,
    val parental: ParentalRating,
    val episodeList: List<WamEpisode>
)
