package app.actions3

import kotlinx.coroutines.CoroutineScope

/**
 * The change handler of a settings button that only opens a modal (the favourite team and the
 * channel management buttons): it answers with the given action, which the screen handles.
 */
class ModalOpeningHandler(private val modal: FollowUpAction) : ActionHandler {
    override suspend fun handle(scope: CoroutineScope, key: String, value: Any?): ActionResult = modal
}
