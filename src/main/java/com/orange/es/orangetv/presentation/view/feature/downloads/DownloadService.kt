package com.orange.es.orangetv.presentation.view.feature.downloads

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.channels.NetworkStatus
import app.channels.WifiStatusMonitor
import com.orange.es.wasabi.util.Result
import data.downloads.toOfflineDownloader
import app.download.DownloadManager
import org.koin.android.ext.android.inject

class DownloadService : Service() {

    private val repository: DownloadManager by inject()
    private val manager: WifiStatusMonitor by inject()

    /**
     * Binding is not supported; the service is only started, and a null binder makes bind requests
     * fail.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Only load the uncompleted downloads when nothing is queued yet
        if (repository.pendingDownloads.isEmpty()) {
            repository.getUnCompletedDownloadsUseCase.launchAsyncWithResult {
                if (it is Result.Success) {
                    repository.pendingDownloads = ArrayDeque(it.data.map { download ->
                        download.toOfflineDownloader(this, repository, repository.syncHelper?.playerConfig)
                    })
                }
            }
        }

        // Replaces any earlier listener on each start command, so only one callback drives
        // downloads: Wi-Fi starts the queue, any other network state pauses running ones.
        manager.listener = { isConnected ->
            if (isConnected == NetworkStatus.WIFI) {
                repository.startPendingDownloads()
            } else {
                repository.pauseRunningDownloads()
            }
        }

        // Returns the base Service start mode; no custom restart policy is chosen here.
        return super.onStartCommand(intent, flags, startId)
    }
}
