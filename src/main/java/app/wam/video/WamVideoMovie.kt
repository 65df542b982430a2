/*
 * Holds one movie as an immutable value whose only required fields are id and isOtt. Audio and
 * subtitle tracks reuse the language type nested in WamVideoAsset, and images are PlatformImage
 * under the Image alias.
 */
package app.wam.video

import com.orange.es.wasabi.model.WAMElementTemplate
import content.ContentId
import app.metrics.Duration
import app.metrics.PlatformImage as Image
import app.model.ParentalRating

/**
 * The properties cannot be reassigned, but categories, audios and subtitles are ArrayList
 * instances whose contents can still change, and copy shares those lists rather than cloning them.
 */
data class WamVideoMovie(
    val id: ContentId,
    val universalId: ContentId?,
    val programId: ContentId?,
    val channelId: ContentId?,
    val assetId: ContentId?,
    val title: String?,
    val rating: String?,
    val categories: ArrayList<String>?,
    val description: String?,
    val year: Int?,
    val parental: ParentalRating?,
    val imageUrl: Image?,
    val imageTitleTreatment: Image?,
    val audios: ArrayList<WamVideoAsset.WamMediaFiles.WamMedia>?,
    val subtitles: ArrayList<WamVideoAsset.WamMediaFiles.WamMedia>?,
    val definition: String?,
    val duration: Duration?,
    val template: WAMElementTemplate?,
    val services: List<String>?,
    val nrsId: String?,
    val isSubscribed: Boolean?,
    val contributors: List<WamContributor>?,
    val contentProvider: String?,
    val pricingMatrixId: ContentId?,
    val discountId: ContentId?,
    val hasTrailer: Boolean?,
    val adInfo: WamAdInfo?,
    val canDownload: Boolean?,
    val windowEnd: Long?,
    val seasonId: ContentId?,
    val securityGroups: List<String>?,
    val catalog: String?,
    val isOtt: Boolean
)
