/*
 * Stores the user's "only download over Wi-Fi" choice straight into the "general_prefs" preference
 * group and reports completion at once.
 */
package app.settings.profile

import app.actions3.ActionHandler
import app.actions3.ActionResult
import com.orange.es.wasabi.persistence.Persistence
import kotlinx.coroutines.CoroutineScope

class OnlyWifiDownloadSaver : ActionHandler {
    override suspend fun handle(
        coroutineScope: CoroutineScope,
        key: String,
        value: Any?,
    ): ActionResult {
        // A null or non-Boolean value counts as false, so a definite flag is always stored.
        val isOnlyWifiDownloadSelected = (value as? Boolean?) ?: false
        Persistence.putBoolean(
            "general_prefs",
            "onlyWifiDownloadSelected",
            isOnlyWifiDownloadSelected
        )
        return ActionResult.Completed
    }
}
