/*
 * Holds a slideshow row's id, spec items and optional format code as a DeferredRow.
 */
package app.spec

import content.ContentId

import wam.scene.DeferredRow

data class WamSlideshowRow(
    override val id: ContentId,
    override val items: List<SpecItem>,
    val format: Int?
    ) : DeferredRow
