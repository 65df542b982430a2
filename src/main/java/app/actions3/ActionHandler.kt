package app.actions3

import kotlinx.coroutines.CoroutineScope

/**
 * Applies the change of one setting (the Koin map of the settings detail screen holds one per
 * item or component key) and tells the screen what to do next.
 */
interface ActionHandler {
    suspend fun handle(scope: CoroutineScope, key: String, value: Any?): ActionResult
}
