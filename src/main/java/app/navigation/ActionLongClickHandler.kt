package app.navigation

import app.content.model.ActionItem
import app.content.model.Section

/**
 * Told when a row item is clicked, with its row and its position in the grid.
 */
interface ActionLongClickHandler {
    fun onItemClick(item: ActionItem, section: Section?, row: Int?, column: Int?)
}
