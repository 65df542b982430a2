/*
 * Shows sort or filter options as buttons in a list, colouring the selected one white with black
 * text and the rest grey with white text, and passes the tapped option to the callback given at
 * construction. Selection lives in the items themselves, so the owner updates isSelected and
 * redraws.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.FilterButtonVO
import app.databinding.ButtonBaseBinding
import com.orange.es.orangetv.R

class FilterOptionAdapter(
    private val onOptionSelected: (FilterButtonVO) -> Unit
) : ListAdapter<FilterButtonVO, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<FilterButtonVO>() {
            override fun areContentsTheSame(
                oldItem: FilterButtonVO,
                newItem: FilterButtonVO
            ) = oldItem.label == newItem.label && oldItem.isSelected == newItem.isSelected

            // Identity is equals on the whole item, while contents compare label and selection;
            // submitList diffs the old and new lists by these two checks.
            override fun areItemsTheSame(
                oldItem: FilterButtonVO,
                newItem: FilterButtonVO
            ) = oldItem == newItem
        }
    }

    inner class FilterOptionViewHolder(val binding: ButtonBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each row inflates the grid modal option layout through data binding without attaching it,
     * leaving RecyclerView to add it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ButtonBaseBinding>(
            inflater, R.layout.item_scene_landing_grid_modal_option, parent, false
        )
        return FilterOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = (holder as FilterOptionViewHolder).binding

        binding.actionButton.text = item.label

        if (!item.isSelected) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.optative_grey1)
            )
            binding.actionButton.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.custom_white)
            )
        } else {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.custom_white)
            )
            binding.actionButton.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.custom_black)
            )
        }

        // Each bind sets a fresh listener capturing this position's item, so a recycled view
        // reports its current option.
        binding.root.setOnClickListener { onOptionSelected(item) }
    }
}
