/*
 * Holds a deferred row's id and items together with an optional team item and an optional title.
 */
package app.myteam

import content.ContentId
import app.shared.BaseSpec
import sports.wam.WamTeamNew
import wam.scene.DeferredRow

data class MyTeamRow(
    override val id: ContentId,
    override val items: List<BaseSpec>,
    val teamItem: WamTeamNew?,
    val title: String?
) : DeferredRow {

    override fun toString(): String =
        "WamMyTeamRow(id=$id, items=$items, teamItem=$teamItem, title=$title)"
}
