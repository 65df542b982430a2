package app.navigation

import app.content.model.ActionItem
import navigation2.Destination

/**
 * Implemented by the hosts that act on a row item's destination (open a screen, an app, a URL).
 */
interface ActionHandler {
    fun handleAction(action: Destination, navigate: Boolean = false, displayItem: ActionItem? = null, deepLink: Boolean = false)

    /**
     * The compiled default-argument form of [handleAction] that some callers use; the values they
     * pass are the defaults, so the mask changes nothing.
     */
    object ActionListenerDefaults {
        @JvmStatic
        fun handleAction(handler: ActionHandler, action: Destination, navigate: Boolean, displayItem: ActionItem?, deepLink: Boolean, mask: Int) =
            handler.handleAction(action, navigate, displayItem, deepLink)
    }
}
