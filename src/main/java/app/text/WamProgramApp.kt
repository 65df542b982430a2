/*
 * Describes a program tile for an app, with its icon, subscription and start time, and uses the
 * service name as its label.
 */
package app.text

import api.contract.DevicesContract
import app.content.tile.ContentTile
import app.metrics.PlatformImage
import app.subscription.Subscription
import app.wam.WamContentAction

data class WamProgramApp(
    override val name: String?,
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    /**
     * Name of the service.
     */
    val serviceName: String?,
    val subscription: Subscription,
    val icon: PlatformImage,
    val startTime: Long,
) : TitledItem,
    DevicesContract,
    ContentTile {

    /**
     * This reads serviceName rather than name, so the label is null when no service name is set.
     */
    override fun getLabel(): String? = serviceName
}
