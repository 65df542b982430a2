/*
 * Handles the Result of preparing one download for the manager. On success, the manager's
 * listener, if set, is told the download is now PREPARING, and the manager starts its next
 * download. An Error result is accepted without any action.
 */
package app.download;

import com.orange.es.wasabi.util.Result;

import app.navigation.DownloadListener;
import download.DownloadVO;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    public final DownloadManager manager;
    public final DownloadVO task;

    public ResultHandler(DownloadManager owner, DownloadVO task) {
        this.manager = owner;
        this.task = task;
    }

    @Override
    public final Object invoke(Object element) {
        Result it = (Result) element;

        // The listener gets the task's id, so it can tell which download changed state.
        if (it instanceof Result.Success) {
            DownloadManager current = manager;

            DownloadListener downloadListener = current.downloadListener;
            if (downloadListener != null) {
                downloadListener.onDownloadStateChanged(task.id, DownloadState.PREPARING);
            }

            // Runs even with no listener, so a successful result always moves the queue forward.
            current.startNextDownload();
        } else {
            // Any Result that is neither Success nor Error throws NoWhenBranchMatchedException.
            if (!(it instanceof Result.Error)) {
                throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
