/*
 * Describes an identified row of named image items with an optional title and a nullable focus
 * flag.
 */
package app.rows

import content.ContentId
import wam.scene.DeferredRow
import wam.scene.WamRowTitle

data class WamSmallHorizontalRow(
    override val id: ContentId,
    override val items: List<NamedImageItem>,
    val title: WamRowTitle?,
    val focus: Boolean?
) : DeferredRow
