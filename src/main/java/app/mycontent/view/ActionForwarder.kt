package app.mycontent.view

import app.content.model.ActionItem
import app.navigation.ActionHandler
import navigation2.Destination

/**
 * Intermediate component to pass actions up to the hosting navigation component.
 */
class ActionForwarder(private val owner: MyAccountFragment) : ActionHandler {

    /**
     * The caller's flags and item are dropped: the action is always forwarded as a user action
     * with no item, and only if the owner still has a host.
     */
    override fun handleAction(
        action: Destination,
        isUserAction: Boolean,
        item: ActionItem?,
        isUiDriven: Boolean
    ) {
        owner.hostListener?.handleAction(action, true, null)
    }
}
