package app.clicks

/**
 * The download limit dialogs: no room on the device, the content's download limit, the monthly
 * download limit.
 */
enum class DownloadLimitDialog {
    DOWNLOAD_LIMIT_SIZE,
    DOWNLOAD_LIMIT_CONTENT,
    DOWNLOAD_LIMIT_TIME
}
