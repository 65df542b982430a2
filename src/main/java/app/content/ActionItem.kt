package app.content

import app.wam.WamContentAction

/**
 * Media item tied to a WamContentAction, with ordering and priority values.
 */
interface ActionItem : MediaItem {

    val action: WamContentAction

    val order: Int

    val priority: Int
}
