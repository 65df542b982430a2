/*
 * A deferred row of slideshow items, with its id and title.
 */
package app.slideshow

import content.ContentId
import wam.scene.DeferredRow
import wam.scene.WamRowTitle

data class WamSmallSlideshowRow(
    override val id: ContentId,
    override val items: List<SlideshowItem>,
    val title: WamRowTitle,
): DeferredRow
