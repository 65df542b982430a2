package app.wam.video

import com.orange.es.wasabi.model.WAMElementTemplate
import content.ContentId
import app.metrics.Duration
import app.metrics.PlatformImage as Image
import app.model.ParentalRating

/**
 * Represents an SPS element in the WAM framework.
 *
 * @property audios Optional: List of available audios
 * @property subtitles Optional: List of available subtitles
 * @property definition Optional: Content definition
 * @property channelLogo Optional: Logo of the channel
 * @property id Identifier of the element
 * @property universalId Universal ID of the element
 * @property programId Program ID associated with the SPS
 * @property channelId Channel ID of the element
 * @property title Optional: Title of the element
 * @property rating Optional: Rating of the element
 * @property categories Optional: List of categories the element belongs to
 * @property description Optional: Description of the element
 * @property year Optional: Year of the element
 * @property parental Parental rating of the element
 * @property duration Duration of the element
 * @property template Optional: Element template
 * @property nrsId Optional: NRS ID of the element
 * @property imageUrl Image of the element
 * @property services Optional: Services associated with the SPS
 * @property contentProvider Optional: Content provider of the element
 * @property aspectRatio Optional: Aspect ratio of the content
 * @property contributors Optional: List of contributors
 * @property recommendations Optional: List of recommendations
 * @property seasons Optional: List of seasons
 * @property currentSeason Optional: Current season number
 * @property currentEpisode Optional: Current episode number
 * @property percent Optional: Percent value
 * @property viewDuration Optional: Viewed duration
 * @property isSubscribed Whether the user is subscribed to the SPS
 * @property wishVideo Whether this video is in the user's wishlist
 * @property serviceInfo Optional: Service information
 * @property isOtt Whether this is an OTT (Over-The-Top) program
 * @property hasAggregatedContent Whether this program has aggregated content
 * @property imageTitleTreatment Title treatment image
 * @property canDownload Whether the content can be downloaded
 * @property hasTrailer Optional: Whether a trailer is available for this element
 */
data class WamSps (
    val audios: ArrayList<*>?,
    val subtitles: ArrayList<*>?,
    val definition: String?,
    val channelLogo: Image?,
    val id: ContentId,
    val universalId: ContentId,
    val programId: ContentId,
    val channelId: ContentId,
    val title: String?,
    val rating: String?,
    val categories: ArrayList<*>?,
    val description: String?,
    val year: Int?,
    val parental: ParentalRating,
    val duration: Duration,
    val template: WAMElementTemplate?,
    val nrsId: String?,
    val imageUrl: Image,
    val services: List<String>?,
    val contentProvider: String?,
    val aspectRatio: Float?,
    val contributors: List<WamContributor>?,
    val recommendations: List<WamVideoRecommendation>?,
    val seasons: List<WamSeriesSeason>?,
    val currentSeason: Int?,
    val currentEpisode: Int?,
    val percent: Int?,
    val viewDuration: Int?,
    val isSubscribed: Boolean,
    val wishVideo: Boolean,
    val serviceInfo: WamServiceInfo?,
    val isOtt: Boolean,
    val hasAggregatedContent: Boolean,
    val imageTitleTreatment: Image,
    val canDownload: Boolean,
    val hasTrailer: Boolean?
)
