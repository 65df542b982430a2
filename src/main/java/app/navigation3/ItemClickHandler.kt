package app.navigation3

import navigation2.Destination
import app.content.model.ContentItem
import app.content.model.Playable

class ItemClickHandler(
    val item: ContentItem,
    val owner: NavigationRowAdapter,
    val holder: NavigationRowAdapter.VerticalViewHolder,
) : (Playable) -> Unit {

    /**
     * The Playable argument is ignored; the captured item decides the outcome.
     */
    override fun invoke(it: Playable) {
        owner.apply {
            // An unavailable item goes to its own destination and is also reported to the
            // navigator; an available one only gets the default destination.
            if (!item.isAvailable()) {
                rowActions?.handle(
                    action = item.action.destination,
                    contentItem = item
                )
                navigator?.onContentItemClick(
                    contentItem = item,
                    pageVO = config,
                    mapKeysRow = sectionId,
                    position = holder.adapterPosition
                )
            } else {
                rowActions?.handle(action = Destination.DefaultDestination, contentItem = item)
            }
        }
    }
}
