package app.wam.series

import app.content.tile.ContentTile
import app.items.Item
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.spec.SpecItem
import app.subscription.Subscription
import app.wam.WamContentAction

/**
 * The WamChannelSeries class represents a series of a channel in the WAM system.
 * It inherits from the SeriesDetails, ContentTile, and SpecItem interfaces.
 *
 * @property name The name of the channel series.
 * @property imageUrl The URL of the image for the channel series.
 * @property action The action to be taken when the channel series is selected.
 * @property channelIconUrl The URL of the channel icon.
 * @property description The description of the channel series.
 * @property year The year the channel series was released.
 * @property prLevel The parental rating level of the channel series.
 * @property numberOfSeasons The number of seasons in the channel series.
 * @property genres The genres of the channel series.
 * @property actions The actions that can be performed on the channel series.
 * @property subscription The subscription information for the channel series.
 * @property seriesId The content ID for the channel series.
 * @property rating The rating information for the channel series.
 * @property providerLogoUrl The URL of the provider logo.
 */
class WamChannelSeries(
    override val name: String?,
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    val channelIconUrl: PlatformImage,
    val description: String?,
    val year: Int?,
    val prLevel: ParentalRating,
    val numberOfSeasons: Int?,
    override val genres: List<Item>,
    val actions: List<WamContentAction>,
    override val subscription: Subscription,
    override val seriesId: ContentId?,
    val rating: String?,
    val providerLogoUrl: String?,
) : SeriesDetails, // Defines generic Series fields
    ContentTile,
    SpecItem // used to extend for spec items
