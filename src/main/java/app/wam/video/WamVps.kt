/*
 * Holds the details of one video as a single value, built from the imported image, rating,
 * duration, price and contributor types. Nearly every property is nullable, so readers must handle
 * absence. Only the id, the statusCode and the four plain booleans (wishVideo,
 * hasAggregatedContent, isOtt, isOpenTicket) are always present.
 */
package app.wam.video

import com.orange.es.wasabi.model.WAMElementTemplate
import content.ContentId
import app.metrics.Duration
import app.metrics.PlatformImage
import app.model.ParentalRating

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the list
 * contents. The three ArrayList properties are star-projected, so their elements read back as Any?
 * and need a cast.
 */
data class WamVps(
    val audios: ArrayList<*>?,
    val subtitles: ArrayList<*>?,
    val channelLogo: PlatformImage?,
    val definition: String?,
    val id: ContentId,
    val universalId: ContentId?,
    val assetId: ContentId?,
    val title: String?,
    val rating: String?,
    val categories: ArrayList<*>?,
    val description: String?,
    val year: Int?,
    val parental: ParentalRating?,
    val imageUrl: PlatformImage?,
    val imageTitleTreatment: PlatformImage?,
    val duration: Duration?,
    val template: WAMElementTemplate?,
    val services: List<String>?,
    val programId: ContentId?,
    val contributors: List<WamContributor>?,
    val contentProvider: String?,
    val hasTrailer: Boolean?,
    val canDownload: Boolean?,
    val serviceIBY: String?,
    val windowEnd: Long?,
    val isEst: Boolean?,
    val recommendations: List<WamVideoRecommendation>?,
    val statusCode: StatusCode,
    val wishVideo: Boolean,
    val profileRating: Int?,
    val serviceInfo: WamServiceInfo?,
    val availableUserMoney: Double?,
    val channelId: ContentId?,
    val priceInfo: List<WamPriceInfo>?,
    val securityGroups: List<String>?,
    val resumePosition: Long?,
    val adInfo: WamAdInfo?,
    val catalog: String?,
    val hasAggregatedContent: Boolean,
    val isOtt: Boolean,
    val isOpenTicket: Boolean
)
