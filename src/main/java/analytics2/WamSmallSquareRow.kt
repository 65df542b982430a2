/*
 * Holds one deferred row: its id, its analytics items, and an optional title and row source.
 */
package analytics2

import content.ContentId
import wam.scene.DeferredRow
import wam.scene.RowSource
import wam.scene.WamRowTitle

data class WamSmallSquareRow(
    override val id: ContentId,
    override val items: List<AnalyticsScreenExtension>,
    val title: WamRowTitle?,
    val source: RowSource?,
) : DeferredRow
