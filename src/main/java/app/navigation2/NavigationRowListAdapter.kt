/*
 * Shows a list of navigation rows, each with its items in a nested, horizontally scrolling
 * RecyclerView. The constructor builds one NavigationRowAdapter per row up front, and
 * onBindViewHolder plugs the adapter for the bound position into that row's inner list. Each inner
 * list gets a horizontal LinearLayoutManager and a StartSnapHelper once, when its holder is
 * created.
 */
package app.navigation2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNavigationRowBinding
import app.snap.StartSnapHelper
import com.orange.es.orangetv.R
import navigation.NavigationRowVO

class NavigationRowListAdapter(val rows: List<NavigationRowVO<*>>) : RecyclerView.Adapter<NavigationRowListAdapter.RowViewHolder>() {

    /**
     * Same size and order as rows, so index i holds the adapter for rows[i], and that adapter is
     * reused whenever its row is rebound.
     */
    val rowAdapters: ArrayList<NavigationRowAdapter<*>>

    init {
        rowAdapters = ArrayList<NavigationRowAdapter<*>>()
        rows.forEach { row ->
            @Suppress("UNCHECKED_CAST")
            val adapter = NavigationRowAdapter(row as NavigationRowVO<ContentItem>, -1)
            this.rowAdapters.add(adapter)
        }
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]
        val binding = holder.binding
        binding.row = row
        binding.selected = false

        val adapterPosition = holder.adapterPosition
        // The holder's adapter position indexes rowAdapters, which shares its indices with rows.
        val adapter = rowAdapters[adapterPosition]
        val recyclerView = binding.recyclerView
        // Setting the adapter on a recycled holder makes its inner list show this row's items.
        recyclerView.adapter = adapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemNavigationRowBinding>(inflater, R.layout.item_navigation_row, parent, false)

        val recyclerView = binding.recyclerView

        val snapHelper = StartSnapHelper()
        // Clears any existing fling listener first, because SnapHelper.attachToRecyclerView throws
        // IllegalStateException when one is already set.
        recyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(recyclerView)

        val layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager

        return RowViewHolder(binding)
    }

    inner class RowViewHolder(val binding: ItemNavigationRowBinding) : RecyclerView.ViewHolder(binding.root)
}
