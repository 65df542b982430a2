package app.selsalia

import content.ContentId
import app.shared.BaseSpec
import wam.scene.DeferredRow
import wam.scene.WamRowTitle

/**
 * Immutable DeferredRow that holds an id, its item specs and an optional title.
 */
data class WamSelsaLiaHorizontalRow(
    override val id: ContentId,
    override val items: List<BaseSpec>,
    val title: WamRowTitle?
) : DeferredRow
