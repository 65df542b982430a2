package app.wam.movie

import app.items.Item
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.subscription.Subscription
import app.wam.WamContentAction
import app.wam.row.WamRowItem

/**
 * The domain movie item used to map rental movies
 */
internal data class WamRentalMovie(
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    val quality: String?,
    override val name: String?,
    override val subscription: Subscription,
    val assetId: ContentId?,
    val description: String?,
    val duration: Long?,
    override val genres: List<Item>,
    val prLevel: ParentalRating,
    val year: Int?,
    val rating: String?,
    val providerLogoUrl: String?,
    val isSubscribed: Boolean?,
    val windowEnd: Long?
) : Movie, WamRowItem
