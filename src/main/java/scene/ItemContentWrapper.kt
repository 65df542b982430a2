package scene

import app.content.model.ActionItem
import app.content.model.Section

/**
 * Forwards only the item and index to [delegate], dropping section and position.
 */
class ItemContentWrapper(val delegate: (item: ActionItem, section: Section?, position: Int?, index: Int?) -> Unit)
    : (ActionItem, Section?, Int?, Int?) -> Unit {
    override fun invoke(
        item: ActionItem,
        section: Section?,
        position: Int?,
        index: Int?
    ) {
        // Section and position are replaced with null even when the caller supplies them; only
        // index passes through.
        delegate(item, null, null, index)
    }
}
