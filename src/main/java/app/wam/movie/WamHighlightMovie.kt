package app.wam.movie

import app.bridge.LegacyApi
import app.content.ActionItem
import app.content.ViewSource
import app.items.Item
import app.wam.WamContentAction
import billing.Subscription
import content.ContentId
import media.Image
import app.model.ParentalRating
import app.model.Price

/**
 * Movie data for a highlight slot, carrying a Price object, extra action items and a view source.
 */
data class WamHighlightMovie(
    val description: String?,
    val duration: Long?,
    override val genres: List<Item>,
    val prLevel: ParentalRating,
    val quality: String?,
    val year: Int?,
    override val subscription: Subscription,
    override val name: String?,
    override val imageUrl: Image,
    val actions: ArrayList<*>,
    override val action: WamContentAction,
    val price: Price,
    override val viewPercent: Int = 0,
    override val viewDuration: Int = 0,
    val assetId: ContentId,
    val universalId: String?,
    val viewSource: ViewSource?,
    val rating: String?,
    val providerLogoUrl: String?,
) : Movie2, LegacyApi, ActionItem
