/*
 * Backs a RecyclerView menu of ToolbarMenuItem rows, inflating each row from MenuItemBinding and
 * highlighting the row at selectedPosition. The adapter owns the selection index, and the holders
 * read it while binding. Each bound row gets a click listener built from the adapter, the holder
 * and the item, plus a long-press listener that toasts the title.
 */
package app.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuItemBinding
import app.model.ToolbarMenuItem
import app.ui.base.BaseListAdapter
import app.ui.base.BaseViewHolder
import com.orange.es.orangetv.R

class MenuAdapter(
    items: List<ToolbarMenuItem>,
    val onItemClickListener: (item: ToolbarMenuItem, selectedPosition: Int) -> Unit
) : BaseListAdapter<ToolbarMenuItem, MenuAdapter.MenuViewHolder>(items) {

    /**
     * -1 matches no adapter position, so no row starts selected. Assigning it does not rebind rows
     * on its own.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is not attached to parent here, because RecyclerView adds the view itself.
        val binding = MenuItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MenuViewHolder(binding)
    }

    inner class MenuViewHolder(val itemBinding: MenuItemBinding) :
        BaseViewHolder<ToolbarMenuItem>(itemBinding) {

        override fun bind(item: ToolbarMenuItem) {
            val binding = itemBinding
            binding.textView.text = item.title
            // One comparison drives both the selected state and the text colour. For example, with
            // selectedPosition 2, only the row at position 2 uses button_text_color and every
            // other row uses custom_white.
            binding.root.isSelected = selectedPosition == adapterPosition
            if (selectedPosition == adapterPosition) {
                binding.textView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.button_text_color
                    )
                )
            } else {
                binding.textView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.custom_white
                    )
                )
            }
            // Listeners are set again on every bind, so a recycled view never keeps the previous
            // item's handlers.
            binding.root.setOnClickListener(ItemClickListener(this@MenuAdapter, this, item))
            binding.root.setOnLongClickListener(ItemLongClickListener(item))
        }
    }
}
