/*
 * Immutable DeferredRow of content tiles with an optional title, extras and source and a
 * favourite-channels flag; on construction it works out an item cap from the extras or the global
 * WAM config.
 */
package app.content.tile

import content.ContentId
import com.orange.es.wasabi.WasABI
import wam.scene.DeferredRow
import wam.scene.RowExtras
import wam.scene.RowSource
import wam.scene.WamRowTitle

data class WamProgramRow(
    override val id: ContentId,
    override val items: List<ContentTile>,
    val title: WamRowTitle?,
    val extended: RowExtras?,
    val favoriteChannels: Boolean,
    val source: RowSource?
) : DeferredRow {

    init {
        // Rows without their own item limit fall back to the configured maximum
        val rowMaxItems = extended?.maxItems ?: 0
        val maxItems = if (rowMaxItems != 0) rowMaxItems else WasABI.getWamConfig().maxRowItems
    }
}
