/*
 * Carries a program alert that also acts as a ContentTile and SceneCallbacks. Its destination and
 * items members just expose the subscription and genres fields.
 */
package app.alerts2

import app.content.tile.ContentTile
import app.items.Item
import app.scene.callbacks.SceneCallbacks
import app.wam.WamContentAction
import content.ContentId
import app.metrics.PlatformImage
import subscription.Subscription

data class WamProgramAlert(val programId: ContentId?,
    val channelId: ContentId?,
    val startDate: Long?,
    override val name: String?,
    override val imageUrl: PlatformImage,
    val channelLogo: PlatformImage?,
    val subscription: Subscription,
    override val action: WamContentAction,
    val genres:List<Item>) : SceneCallbacks, ContentTile {

    /**
     * Read on each access from the constructor field, so copy and equals keep it in step.
     */
    override val destination: Subscription
        get() = subscription

    /**
     * Genres serve as the tile's items.
     */
    override val items: List<Item>
        get() = genres
}
