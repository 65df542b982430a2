package app.sources

import content.ContentId
import wam.scene.DeferredRow
import wam.scene.WamRowTitle

/**
 * A small slideshow row; its title may be absent.
 */
data class WamTinySlideshowRow(
    override val id: ContentId,
    override val items: List<ListSource>,
    val title: WamRowTitle?,
) : DeferredRow
