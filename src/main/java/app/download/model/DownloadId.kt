package app.download.model

/**
 * What storing a new download gives back: it was inserted.
 */
enum class DownloadId {
    INSERTED
}
