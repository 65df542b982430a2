package app.wam.series

import api.contract.DevicesContract
import app.content.Tileable
import app.items.Item
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.subscription.Subscription
import app.wam.WamContentAction

/**
 * A data class representing a WAM wishlist series.
 *
 * @property name The name of the series.
 * @property imageUrl The image URL of the series.
 * @property action The action associated with the series.
 * @property description The description of the series.
 * @property genres The list of genres associated with the series.
 * @property numberOfSeasons The number of seasons in the series.
 * @property prLevel The parental rating level of the series.
 * @property year The release year of the series.
 * @property subscription The subscription information of the series.
 * @property seriesId The ID of the series.
 * @property isEpisode Determines whether the series is an episode or not.
 * @property rating The rating of the series.
 * @property providerLogoUrl The provider logo URL of the series.
 * @property quality The quality of the series.
 * @property assetExternalId The external ID of the asset associated with the series.
 * @property externalSerieId The external ID of the series.
 */
data class WamWishListSeries(
    override val name: String?,
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    val description: String?,
    override val genres: List<Item>,
    val numberOfSeasons: Int?,
    val prLevel: ParentalRating,
    val year: Int?,
    override val subscription: Subscription,
    override val seriesId: ContentId?,
    val isEpisode: Boolean?,
    val rating: String?,
    val providerLogoUrl: String?,
    val quality: String?,
    val assetExternalId: ContentId?,
    val externalSerieId: ContentId?,
) : SeriesDetails, Tileable, DevicesContract
