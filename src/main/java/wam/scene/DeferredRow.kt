package wam.scene

import app.shared.BaseSpec
import content.ContentId

/**
 * A row of a scene as the scene answer delivers it: its id and its items.
 */
interface DeferredRow {
    val id: ContentId
    val items: List<BaseSpec>
}
