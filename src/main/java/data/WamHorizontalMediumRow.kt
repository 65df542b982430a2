/*
 * Describes a DeferredRow with a title, its items and optional RowExtras, identified by a
 * ContentId.
 */
package data

import content.ContentId
import wam.scene.DeferredRow
import wam.scene.RowExtras
import wam.scene.WamRowTitle

data class WamHorizontalMediumRow(
    override val id: ContentId,
    override val items: List<BaseDataSource>,
    val title: WamRowTitle,
    val extended: RowExtras?,
) : DeferredRow
