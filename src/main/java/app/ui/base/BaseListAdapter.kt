/*
 * Binds a list fixed at construction into BaseViewHolder subclasses; the count and binding read
 * items directly, with no diffing.
 */
package app.ui.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, VH : BaseViewHolder<in T>>(
    val items: List<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    final override fun getItemCount(): Int = items.size

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val viewHolder = holder as VH
        val item: T = items[position]
        viewHolder.bind(item)
    }
}
