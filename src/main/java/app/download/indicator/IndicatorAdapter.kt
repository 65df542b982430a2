/*
 * Shows count indicator items in a RecyclerView. Only the item whose position equals
 * selectedPosition is marked as selected.
 */
package app.download.indicator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleViewBinding

class IndicatorAdapter(val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing this value does not redraw anything by itself. Holders that are already bound keep
     * their old selected flag until they are rebound.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SingleViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IndicatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates IndicatorViewHolder.
        val indicatorViewHolder = holder as IndicatorViewHolder
        indicatorViewHolder.binding.root.isSelected = selectedPosition == position
    }

    override fun getItemCount(): Int = count

    inner class IndicatorViewHolder(val binding: SingleViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
