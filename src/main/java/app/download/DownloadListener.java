/*
 * Receives download lifecycle callbacks: a start by id, then finish and update events tied to the
 * downloader or task.
 */
package app.download;

import download.OfflineDownloader;

public interface DownloadListener {
    void onDownloadStarted(String id, OfflineDownloader downloader);
    void onDownloadFinished(DownloadEvent event, OfflineDownloader downloader);
    void onDownloadUpdated(DownloadEvent event, DownloadTask task);

}
