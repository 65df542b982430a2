/*
 * Bundles one series' episode downloads, season count and size as a DownloadItem.
 */
package download

data class SeriesDownloadVO(
    override val id: String,
    val title: String,
    val image: String,
    val downloads: List<DownloadVO>,
    val seasons: Int,
    val size: Long
) : DownloadItem
