/*
 * Handles a cell click. An unavailable item follows its action destination, if any, then reports
 * the click with the row index. An available item sends the empty default destination.
 */
package app.navigation.compose2

import app.content.model.ActionItem
import app.content.model.Playable
import app.content.model.Section
import navigation2.Destination

internal class RowClickHandler(
    private val item: Playable,
    private val navigationItem: ActionItem?,
    private val onActionClick: (Destination) -> Unit,
    private val onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit,
    private val index: Int
) : Function1<Playable, Unit> {
    override fun invoke(playable: Playable) {
        if (!item.isAvailable()) {
            navigationItem?.action?.action?.let { destination ->
                onActionClick(destination)
            }
            // Section and the third argument are always null here; only the index is filled in.
            if (navigationItem != null) {
                onItemClick(navigationItem, null, null, index)
            }
        } else {
            onActionClick(Destination.DefaultDestination.empty)
        }
    }
}
