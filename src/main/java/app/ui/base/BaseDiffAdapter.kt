/*
 * Binds items from a DiffUtil-backed ListAdapter into BaseViewHolder subclasses; subclasses supply
 * the callback and create the holders.
 */
package app.ui.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDiffAdapter<T, VH : BaseViewHolder<in T>>(
    callback: DiffUtil.ItemCallback<T>
) :
    ListAdapter<T, RecyclerView.ViewHolder>(callback) {

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val viewHolder = holder as VH
        val item: T = getItem(position)
        viewHolder.bind(item)
    }
}
