package app.wam.movie

import app.content.tile.ContentTile
import app.items.Item
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.subscription.Subscription
import app.wam.WamContentAction

/**
 * A [Movie] with channel icon data
 */
internal class WamChannelMovie(
    override val imageUrl: PlatformImage,
    val channelIconUrl: PlatformImage,
    val prLevel: ParentalRating,
    override val name: String?,
    override val actions: ArrayList<ChannelActionItem>,
    override val genres: List<Item>,
    override val action: WamContentAction,
    override val subscription: Subscription
) : Movie, ContentTile
