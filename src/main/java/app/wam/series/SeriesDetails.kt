package app.wam.series

import app.content.Tileable
import app.items.ItemProvider
import content.ContentId

/**
 * A series that is both tileable and an item provider, keyed by its ContentId.
 */
interface SeriesDetails : Tileable, ItemProvider {
    val seriesId: ContentId?
}
