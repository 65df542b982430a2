/*
 * Holds the data of a highlighted movie and maps its viewing progress onto the priority and order
 * values its interfaces expose.
 */
package app.wam.movie

import app.bridge.LegacyApi
import app.content.ActionItem
import app.content.ViewSource
import app.items.Item
import app.wam.WamContentAction
import content.ContentId
import app.metrics.PlatformImage as Image
import app.subscription.Subscription
import app.model.ParentalRating
import app.model.Price

/**
 * Both progress fields default to 0, so an entry built without them reports priority 0 and order
 * 0; as a data class, equality and copy cover every constructor value, including the untyped
 * actions list.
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
    val viewPercent: Int = 0,
    val viewDuration: Int = 0,
    val assetId: ContentId,
    val universalId: String?,
    val viewSource: ViewSource?,
    val rating: String?,
    val providerLogoUrl: String?,
) : Movie2, LegacyApi, ActionItem {
    /** The watched percentage, as for the other watched movies. */
    override val priority: Int
        get() = viewPercent

    /** The watched duration, as for the other watched movies. */
    override val order: Int
        get() = viewDuration
}
