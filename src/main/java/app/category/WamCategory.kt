/*
 * Bundles a category's name, image and main action with a further list of actions, and exposes
 * them through several display and list interfaces.
 */
package app.category

import api.contract.DevicesContract
import app.bridge.LegacyApi
import app.content.MediaItem
import app.core.Displayable
import app.metrics.PlatformImage
import app.sources.ListSource
import app.spec.SpecItem
import app.wam.WamContentAction

/**
 * The name may be null, and the single action is kept apart from the actions list.
 */
data class WamCategory(
    override val name: String?,
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    val actions: List<WamContentAction>,
) : MediaItem,
    DevicesContract,
    LegacyApi,
    SpecItem,
    ListSource,
    Displayable {
}
