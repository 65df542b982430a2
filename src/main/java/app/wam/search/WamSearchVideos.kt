/*
 * Holds search video results as a maxLength value plus a list of items, each item carrying mostly
 * nullable metadata and an image.
 */
package app.wam.search

import com.orange.es.wasabi.compass.model.Availability
import com.orange.es.wasabi.compass.model.Category
import app.metrics.PlatformImage

data class WamSearchVideos(
  val maxLength: Int,
  val items: List<WamSearchVideos.WamSearchVideoItem>,
) {
  /**
   * Every field but image may be null, so readers must handle missing values; genres is an untyped
   * list.
   */
  data class WamSearchVideoItem(
    val availabilities: List<Availability>?,
    val categories: List<Category>?,
    val contentSeq: String?,
    val contentType: String?,
    val entityType: String?,
    val externalId: String?,
    val genres: ArrayList<*>?,
    val id: String?,
    val image: PlatformImage,
    val name: String?,
    val prLevel: String?,
    val seasonName: String?,
    val seriesExternalId: String?,
    val seriesName: String?,
    val ratersCount: String?,
    val rating: String?,
    val sourceChannelId: String?,
    val year: String?,
  )
}
