package download

/**
 * An entry of the downloads list: a single download or a series grouping its episodes.
 */
interface DownloadItem {
    val id: String
}
