/*
 * Shows one row per search filter and highlights the one at selectedPosition. onCreateViewHolder
 * inflates item_search_filter through data binding and wraps it in a FilterViewHolder.
 * onBindViewHolder passes each filter and its position to bindData, which sets the selection state
 * and attaches a click listener. Changing selectedPosition alone does not redraw any rows, so the
 * affected positions must be rebound.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchBindingBase
import app.navigation.ViewUtils
import com.orange.es.orangetv.R
import com.orange.es.wasabi.model.WAMSearchFilter as CastEvent
import search2.FilterSelectedListener

internal class SearchFilterAdapter(
    private val filters: List<CastEvent>,
    @JvmField var selectedPosition: Int,
    @JvmField val onItemClickListener: FilterSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(itemHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FilterViewHolder.
        val holder = itemHolder as FilterViewHolder
        val filter = filters[position]
        holder.bindData(filter, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SearchBindingBase>(
            inflater,
            R.layout.item_search_filter,
            parent,
            false
        )
        return FilterViewHolder(binding)
    }

    inner class FilterViewHolder(val binding: SearchBindingBase) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(filter: CastEvent, position: Int) {
            // With selectedPosition 2, only the row at position 2 is marked selected and rows 0, 1
            // and 3 are not.
            val isSelected = selectedPosition == position

            val container: View = binding.root
            container.isSelected = isSelected

            binding.text.text = filter.name
            ViewUtils.setIconSelected(binding.searchFilterIcon, isSelected)
            // The listener is set again on every bind because holders are reused for other
            // filters.
            container.setOnClickListener(
                ItemClickListener(
                    this@SearchFilterAdapter,
                    this,
                    filter
                )
            )
        }
    }
}
