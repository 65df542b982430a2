/*
 * Represents a deferred row whose items can be swapped in later without changing its id, source or
 * title.
 */
package app.rows2

import content.ContentId
import wam.scene.DeferredRow
import wam.scene.RowSource
import api.contract.DevicesContract

data class WamEmptyRow(
    override val id: ContentId,
    val source: RowSource?,
    val title: String?,
    override val items: List<DevicesContract>
) : DeferredRow {
    /**
     * Returns a new row and leaves this instance's items as they were.
     */
    fun withItems(items: List<DevicesContract>) = copy(items=items)
}
