package app.shared

import app.metrics.PlatformImage
import app.model.ParentalRating
import app.subscription.Subscription
import app.wam.WamContentAction
import content.ContentId

/**
 * An item of a vertical most-watched row, with its rank.
 */
data class WamSelsaLiaVerticalItem(
    val name: String?,
    val id: ContentId,
    val description: String?,
    val duration: Long?,
    val genres: List<String>,
    val parentalRating: ParentalRating,
    val resolution: String?,
    val year: Int?,
    val subscription: Subscription,
    val image: PlatformImage,
    override val action: WamContentAction,
    val kind: ItemKind?,
    val imdbRating: String?,
    val providerLogoUrl: String?,
    val rank: Int,
) : BaseSpec
