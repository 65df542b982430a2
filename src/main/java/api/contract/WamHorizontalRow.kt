/*
 * Row model holding a content id, its device-contract items, an optional title, source and source
 * name, and a limited-count flag.
 */
package api.contract

import content.ContentId
import wam.scene.DeferredRow
import wam.scene.RowSource
import wam.scene.WamRowTitle

data class WamHorizontalRow(
    override val id: ContentId,
    override val items: List<DevicesContract>,
    val title: WamRowTitle?,
    val source: RowSource?,
    val sourceName: String?,
    val numElementsLimited: Boolean

) : DeferredRow
