/*
 * Runs an Android service that cannot be bound and that sets up download work each time it is
 * started. The download manager and event notifier come lazily from the Koin scope, so both are
 * resolved on first use inside onStartCommand. Download events are routed by ordinal to a
 * selected-download updater or, depending on a stored preference, to a queue resumer.
 */
package com.orange.es.orangetv.presentation.view.feature.downloads.component

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.util.notNull
import app.async.CoroutineLauncher
import downloadmanager.DownloadManager
import downloadmanager.DownloadQueueLauncher
import downloadmanager.DownloadQueueResumer
import app.download.DownloadState as DownloadState2
import downloadmanager.SelectedDownloadUpdater
import events.DownloadEventNotifier
import org.koin.android.ext.android.getKoinScope

class DownloadService : Service() {

    private val downloadManager by lazy { getKoinScope().get<DownloadManager>() }
    private val eventNotifier by lazy { getKoinScope().get<DownloadEventNotifier>() }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        with(downloadManager) {
            if (downloads.isEmpty()) {
                // The queue is launched only when the manager's list is empty, so later start
                // commands made while downloads exist do not launch it again.
                CoroutineLauncher.launch(scope, null, DownloadQueueLauncher(downloadManager), 3)
            }
        }
        // Each start command replaces any earlier listener, and ordinals other than 0 and 1 are
        // ignored.
        eventNotifier.apply {
            // Events are matched by their ordinal position
            listener = { downloadEvent ->
                when (downloadEvent.ordinal) {
                    0 -> downloadManager.downloads.find {
                        it.id == downloadManager.currentDownloadId
                    }.notNull(SelectedDownloadUpdater(downloadManager))
                    1 -> {
                        // The preference defaults to true when unset, so the resume branch runs
                        // unless it was stored as false.
                        if (Persistence.getBoolean("general_prefs", "onlyWifiDownloadSelected", true)) {
                            downloadManager.downloads.find {
                                it.state == DownloadState2.DOWNLOADING
                            }.notNull(DownloadQueueResumer(downloadManager))
                        }
                    }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
