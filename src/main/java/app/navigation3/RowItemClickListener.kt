package app.navigation3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.content.model.ActionItem
import app.content.model.RecordingHorizontalVO
import navigation2.Destination

/**
 * Click on a row item that has no listener of its own (slideshow, most watched, live, corner,
 * show-all, catch-up and recording items): runs the item's action, then reports the click with
 * the row and the holder's position at click time, as the other item listeners do. A recording
 * in editing mode is handed over with the empty destination instead, as the horizontal items are.
 */
class RowItemClickListener(
    val adapter: NavigationRowAdapter,
    val item: ActionItem,
    val holder: RecyclerView.ViewHolder?,
) : View.OnClickListener, () -> Unit {

    constructor(item: ActionItem, adapter: NavigationRowAdapter, holder: RecyclerView.ViewHolder) : this(adapter, item, holder)

    constructor(adapter: NavigationRowAdapter, holder: RecyclerView.ViewHolder, item: ActionItem) : this(adapter, item, holder)

    constructor(adapter: NavigationRowAdapter, item: ActionItem) : this(adapter, item, null)

    override fun onClick(v: View) = invoke()

    override fun invoke() {
        if ((item as? RecordingHorizontalVO)?.editingMode == true) {
            adapter.actions?.handleAction(Destination.DefaultDestination.empty, displayItem = item)
        } else {
            adapter.actions?.handleAction(item.action.destination, displayItem = item)
            adapter.navigator?.onItemClick(item, adapter.config, adapter.sectionId, holder?.adapterPosition)
        }
    }
}
