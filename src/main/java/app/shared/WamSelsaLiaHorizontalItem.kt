package app.shared

import app.metrics.PlatformImage
import app.model.ParentalRating
import app.subscription.Subscription
import app.wam.WamContentAction
import content.ContentId

/**
 * An item of a horizontal most-watched row, with its rank and, for a series, its seasons.
 */
data class WamSelsaLiaHorizontalItem(
    val name: String?,
    val description: String?,
    val genres: List<String>,
    val parentalRating: ParentalRating,
    val year: Int?,
    val subscription: Subscription,
    val image: PlatformImage,
    override val action: WamContentAction,
    val numberOfSeasons: Int?,
    val seriesId: ContentId,
    val kind: ItemKind?,
    val imdbRating: String?,
    val providerLogoUrl: String?,
    val rank: Int,
) : BaseSpec
