package app.navigation3

import app.content.model.ActionItem
import app.content.model.NavigationRowVO
import app.content.model.Playable

/**
 * Item click listener of the obviza row: reports the clicked item with
 * its row and positions, then runs the item's action.
 */
class ItemSelectHandler(
    val adapter: NavigationAdapter,
    val row: NavigationRowVO,
    val holder: NavigationAdapter.ObvizaRowViewHolder
) : (Playable) -> Unit {

    /**
     * Clicks on items that are not ActionItem are ignored.
     */
    override fun invoke(clickedItem: Playable) {
                val clicked = clickedItem
                if (clicked is ActionItem) {
                    // The item is reported with its row and positions before navigating;
                    // itemPosition is -1 when it is not in row.items.
                    adapter.itemActions?.onItemClick(
                        item = clicked,
                        section = row,
                        row = holder.bindingAdapterPosition,
                        column = row.items.indexOf(clicked)
                    )
                    adapter.rowActions?.handleAction(
                        action = clicked.action.destination
                    )
                }


    }
}
