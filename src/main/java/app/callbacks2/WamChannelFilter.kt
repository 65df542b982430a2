/*
 * Data holder for a channel filter callback carrying its channel, optional image, and content
 * action.
 */
package app.callbacks2

import app.metrics.PlatformImage
import app.wam.WamContentAction

data class WamChannelFilter(
    val id: String,
    val origin: String?,
    val image: PlatformImage?,
    val name: String,
    val channelId: String,
    override val action: WamContentAction
) : ActionCallback
