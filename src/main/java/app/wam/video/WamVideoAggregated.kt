package app.wam.video

import content.ContentId
import app.metrics.Duration
import app.model.ParentalRating
import domain.SecurityGroupRef
import domain.Criterion
import domain.AttachmentPair

/**
 * Represents an aggregated video item in the WAM framework.
 *
 * @property externalId External ID of the video
 * @property assetId The AssetId related to the selected content
 * @property channelId Channel ID of the video
 * @property seriesId Identifier of the series to which the Video belongs
 * @property seasonId Identifier of the season to which the current Video belongs
 * @property pricingId ID of the pricing object
 * @property attachments Optional: Attachments related to the video
 * @property chapters Optional: Chapter values of the video
 * @property contentProvider Optional: Content provider of the element
 * @property description Optional: Description of the element
 * @property duration Duration of the element
 * @property extraFields Optional: Extra fields of the Video
 * @property securityGroups Optional: Security groups of the Video
 * @property name Optional: Title of the Element
 * @property parental Parental rating of the element
 * @property episodeNumber Optional: Episode number for series episodes
 * @property seasonName Optional: Season name that belongs to the current Video
 * @property seasonNumber Optional: Season number that belongs to the current Video
 * @property seriesName Optional: Series name that belongs to the current Video
 * @property adInfo Optional: Ad information of the video item
 * @property emissionEnd: Optional. Video emission end
 * @property emissionStart: Optional. Video emission start
 * @property year: Optional. Video year
 * @property definition: Optional. Video quality
 * @property catalog: Optional. Video catalog
 * @property isOtt Flag to identify if a program corresponds to an OTT program
 */
data class WamVideoAggregated(
    val externalId: ContentId,
    val assetId: ContentId,
    val channelId: ContentId,
    val seriesId: ContentId,
    val seasonId: ContentId,
    val pricingId: ContentId,
    val attachments: List<AttachmentPair>?,
    val chapters: Triple<Int?, Int?, Int?>?,
    val contentProvider: String?,
    val description: String?,
    val duration: Duration,
    val extraFields: List<Criterion>?,
    val securityGroups: List<SecurityGroupRef>?,
    val name: String?,
    val parental: ParentalRating,
    val episodeNumber: Int?,
    val seasonName: String?,
    val seasonNumber: Int?,
    val seriesName: String?,
    val adInfo: WamAdInfo?,
    val emissionEnd: Long?,
    val emissionStart: Long?,
    val year: String?,
    val definition: String?,
    val catalog: String?,
    val isOtt: Boolean
)
