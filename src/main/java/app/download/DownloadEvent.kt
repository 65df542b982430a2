package app.download

/**
 * What a download task reports to its listener: a change to store (status, progress, licence
 * date), the network going down, or an error.
 */
enum class DownloadEvent {
    UPDATE_STATUS,
    PROGRESS_CHANGE,
    UPDATE_LICENCE_DATE,
    NETWORK_DOWN,
    ERROR_UNKNOWN,
    ERROR_NETWORK,
    ERROR_NO_SPACE,
    ERROR_BAD_URL,
    ERROR_BAD_CONTENT,
    ERROR_FILE_ACCESS,
    ERROR_DRM
}
