/*
 * Handles a tap on a menu row: it selects the row's current adapter position, rebinds every row
 * and reports the item and position to the adapter's callback.
 */
package app.menu;

import android.view.View;

import app.model.ToolbarMenuItem;

public final class ItemClickListener implements View.OnClickListener {
    public final MenuAdapter adapterOwner;
    public final MenuAdapter.MenuViewHolder holder;
    public final ToolbarMenuItem item;

    public ItemClickListener(MenuAdapter adapterOwner, MenuAdapter.MenuViewHolder holder, ToolbarMenuItem item) {
        this.adapterOwner = adapterOwner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, not stored at bind, so it reflects the row's position after any list
        // changes.
        int position = this.holder.getAdapterPosition();
        MenuAdapter adapter = this.adapterOwner;
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        adapter.getOnItemClickListener().invoke(item, position);
    }
}
