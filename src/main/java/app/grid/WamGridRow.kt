package app.grid

import app.core.Displayable
import content.ContentId
import wam.scene.DeferredRow
import wam.scene.RowSource
import wam.scene.WamRowTitle

/**
 * A row laid out as a grid of posters, vertical or horizontal.
 */
data class WamGridRow(
    override val id: ContentId,
    override val items: List<Displayable>,
    val title: WamRowTitle?,
    val source: RowSource?,
    val style: Style,
) : DeferredRow {
    enum class Style { VERTICAL, HORIZONTAL }
}
