package app.wam.video

import com.orange.es.wasabi.model.WAMElementTemplate
import content.ContentId
import domain.SecurityGroupRef
import domain.Criterion
import domain.AttachmentPair

/**
 * Represents a video item in the WAM framework.
 *
 * @property id Identifier of the element
 * @property assetId The AssetId related to the selected content
 * @property episodeNumber Optional: Episode number for series episodes
 * @property seasonId Identifier of the season to which the current Video belongs
 * @property seasonName Optional: Season name that belongs to the current Video
 * @property seasonNumber Optional: Season number that belongs to the current Video
 * @property seriesId Optional: Identifier of the series to which the Video belongs
 * @property seriesName Optional: Series name that belongs to the current Video
 * @property discountId ID of the Discount object associated with the entity
 * @property pricingMatrixId ID of the PricingMatrix object
 * @property definition Optional: Media definition
 * @property channelId Channel ID of the video
 * @property template Optional: WAM element template
 * @property services Optional: List of services associated with the video
 * @property contentProvider Optional: Content provider of the element
 * @property securityGroups Optional: Security groups of the Video
 * @property extraField Optional: Extra fields of the Video
 * @property images Optional: Images of the Video
 * @property metadata Optional: Metadata of the Video
 * @property adInfo Optional: Ad information of the video item
 * @property isOtt Flag to identify if a program corresponds to an OTT program
 */
data class WamVideo(
    val id: ContentId,
    val assetId: ContentId,
    val episodeNumber: Int?,
    val seasonId: ContentId,
    val seasonName: String?,
    val seasonNumber: Int?,
    val seriesId: String?,
    val seriesName: String?,
    val discountId: ContentId,
    val pricingMatrixId: ContentId,
    val definition: String?,
    val channelId: ContentId,
    val template: WAMElementTemplate?,
    val services: List<String>?,
    val contentProvider: String?,
    val securityGroups: List<SecurityGroupRef>?,
    val extraField: List<Criterion>?,
    val images: List<AttachmentPair>?,
    val metadata: List<Criterion>?,
    val adInfo: WamAdInfo?,
    val isOtt: Boolean
)
