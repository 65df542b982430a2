/*
 * Shows the menu item's title as a toast on long press, and consumes the press even when the title
 * is null.
 */
package app.menu

import android.view.View
import app.channels.showToast
import app.model.ToolbarMenuItem

class ItemLongClickListener(private val item: ToolbarMenuItem) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        item.title?.let { it.showToast(view.context) }
        return true
    }
}
