/*
 * Carries a wish-listed movie as an immutable value with its display, subscription, price and
 * identifier data, implementing Movie, Tileable and DevicesContract with no logic of its own.
 */
package app.wam.movie

import api.contract.DevicesContract
import app.content.Tileable
import app.items.Item
import app.wam.WamContentAction
import app.subscription.Subscription
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating

data class WamWishListMovie(
    override val name: String?,
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    val description: String?,
    val duration: Long?,
    override val genres: List<Item>,
    val prLevel: ParentalRating,
    val quality: String?,
    val year: Int?,
    override val subscription: Subscription,
    val rating: String?,
    val providerLogoUrl: String?,
    val price: Double?,
    val assetId: ContentId?,
    val externaSerieId: ContentId?,
) : Movie, Tileable, DevicesContract
