/*
 * Handles a click on the vertical item captured at construction. When isAvailable returns false,
 * it runs the item's destination and reports the click to the navigator with the adapter's config,
 * section id and holder position. Otherwise it sends only an empty destination.
 */
package app.navigation3

import navigation2.Destination
import app.content.model.Playable

class ItemClickHandler(
    val item: Playable,
    val owner: NavigationRowAdapter,
    val holder: NavigationRowAdapter.VerticalViewHolder,
) : (Playable) -> Unit {

    override fun invoke(it: Playable) {
        owner.apply {
            if (!item.isAvailable()) {
                actions?.handleAction(
                    action = item.action.destination,
                    displayItem = item
                )
                navigator?.onItemClick(
                    item = item,
                    section = config,
                    row = sectionId,
                    column = holder.adapterPosition
                )
            } else {
                actions?.handleAction(action = Destination.DefaultDestination.empty, displayItem = item)
            }
        }
    }
}
