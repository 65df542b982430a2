/*
 * Click listener for one search filter row. It moves the adapter's selection to the clicked row
 * and notifies both the old and the new row. It then reports the item and its position to the
 * adapter's callback.
 */
package search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.es.wasabi.model.WAMSearchFilter;

public final class ItemClickListener implements View.OnClickListener {
    public final SearchFilterAdapter adapter;
    public final SearchFilterAdapter.FilterViewHolder holder;
    public final WAMSearchFilter item;

    public ItemClickListener(SearchFilterAdapter adapter, SearchFilterAdapter.FilterViewHolder holder, WAMSearchFilter item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SearchFilterAdapter searchFilterAdapter = adapter;
        // The old selection is notified before selectedPosition changes. For example, moving from
        // row 2 to row 5 notifies row 2, then row 5; clicking the row already selected notifies it
        // twice.
        searchFilterAdapter.notifyItemChanged(searchFilterAdapter.selectedPosition);
        RecyclerView.ViewHolder viewHolder = holder;
        searchFilterAdapter.notifyItemChanged(searchFilterAdapter.selectedPosition = viewHolder.getAdapterPosition());
        // The position is read from the holder at click time, not when the listener was built. It
        // is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        Integer position = viewHolder.getAdapterPosition();
        searchFilterAdapter.onItemClickListener.invoke(item, position);
    }
}
