/*
 * Holds one video asset as an immutable value; only id and isOtt are required, so readers must
 * handle every other field being null. Media files nest two levels deep, and each file lists
 * subtitle and audio tracks that carry only a language.
 */
package app.wam.video

import content.ContentId
import app.metrics.PlatformImage
import entities.OrderOptions
import app.model.ParentalRating

data class WamVideoAsset(
    val id: ContentId,
    val universalId: ContentId?,
    val contributors: List<WamContributor>?,
    val description: String?,
    val duration: Int?,
    val parental: ParentalRating?,
    val title: String?,
    val year: Int?,
    val mediaFile: List<WamMediaFiles>?,
    val imageUrl: PlatformImage?,
    val imageTitleTreatment: PlatformImage?,
    val genres: List<String>?,
    val rating: String?,
    val contentProvider: String?,
    val windowEnd: Long?,
    val catalog: String?,
    val isOtt: Boolean,
    val catalogParams: OrderOptions?,
    val adContentId: String?
) {
    /**
     * Describes one media file; its subtitles and audios lists may each be null, but any track
     * inside them always has a language.
     */
    data class WamMediaFiles(
        val subtitles: List<WamMedia>?,
        val audios: List<WamMedia>?,
        val definition: String?,
        val deliveryMode: String?
    ) {
        data class WamMedia(
            val language: String
        )
    }
}
