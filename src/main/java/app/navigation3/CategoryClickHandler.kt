/*
 * Handles a click on a horizontal content item. In editing mode it only passes the item with an
 * empty destination to the adapter's actions. Otherwise it runs the item's own destination, then
 * reports the click to the navigator with the adapter's config, section id and the holder's
 * position.
 */
package app.navigation3

import navigation2.Destination
import app.content.model.ContentHorizontalVO
import app.content.model.Playable

/**
 * Click listener of a horizontal item; same pattern as ItemClickHandler
 * but with ContentHorizontalVO instead of ContentItem.
 */
class CategoryClickHandler(
    val item: ContentHorizontalVO,
    val owner: NavigationRowAdapter,
    val holder: NavigationRowAdapter.HorizontalViewHolder
) : (Playable) -> Unit {

    override fun invoke(clicked: Playable) {
                // The clicked argument is ignored; the item captured at construction decides.
                if (item.editingMode) {
                    owner.actions?.handleAction(
                        action = Destination.DefaultDestination.empty,
                        displayItem = item
                    )
                } else {
                    owner.actions?.handleAction(
                        action = item.action.destination,
                        displayItem = item
                    )
                    owner.navigator?.onItemClick(
                        item = item,
                        section = owner.config,
                        row = owner.sectionId,
                        column = holder.adapterPosition
                    )
                }


    }
}
