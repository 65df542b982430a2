package settings.downloads

import app.actions3.ActionHandler
import app.actions3.Action2
import app.download.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DownloadDelayer(private val downloadManager: DownloadManager) : ActionHandler {
    override suspend fun handle(scope: CoroutineScope, id: String, input: Any?): Action2 {
        // Downloads are cleared before the pause, so the screen refresh that follows sees the
        // emptied state.
        downloadManager.clearDownloads()
        // Waits two seconds before asking for a screen update.
        delay(2_000)
        return Action2.UpdateScreenState
    }
}
