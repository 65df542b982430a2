/*
 * A deferred row of LegacyApi items with a row title and an optional highlight title and style.
 */
package app.bridge

import content.ContentId
import wam.scene.DeferredRow
import wam.scene.WamRowTitle

data class WamHighlightRow(
    override val id: ContentId,
    override val items: List<LegacyApi>,
    val title: WamRowTitle,
    val highlightTitle: String?,
    val highlightStyle: HighlightStyle
) : DeferredRow
