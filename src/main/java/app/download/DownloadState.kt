package app.download

/**
 * State of one download task as the downloader and the download screens see it.
 */
enum class DownloadState {
    TO_DOWNLOAD,
    DOWNLOADING,
    PAUSED,
    COMPLETE,
    ERROR,
    PREPARING,
    UNAVAILABLE
}
