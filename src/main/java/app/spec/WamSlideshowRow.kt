package app.spec

import content.ContentId
import app.text.TitledItem
import wam.scene.DeferredRow

data class WamSlideshowRow(
    override val id: ContentId,
    override val items: ArrayList<TitledItem>,
    val format: Int?
    ) : DeferredRow
