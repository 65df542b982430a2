/*
 * Handles an action by clearing downloads through the injected DownloadManager, then returning
 * UpdateScreenState after a fixed pause.
 */
package settings.downloads

import app.actions3.ActionHandler
import app.actions3.FollowUpAction
import app.download.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DownloadDelayer(private val downloadManager: DownloadManager) : ActionHandler {
    override suspend fun handle(scope: CoroutineScope, id: String, input: Any?): FollowUpAction {
        downloadManager.clearDownloads()
        // The screen update comes at least two seconds after clearDownloads returns.
        delay(2_000)
        return FollowUpAction.UpdateScreenState
    }
}
