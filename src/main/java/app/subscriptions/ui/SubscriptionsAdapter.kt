/*
 * Shows a fixed list of subscription items in a RecyclerView, one row per item. onCreateViewHolder
 * inflates an ItemSubscriptionsBinding for each row. onBindViewHolder then fills that binding's
 * title and date views from the item at the given position.
 */
package app.subscriptions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSubscriptionsBinding
import app.subscriptions.model.SubscriptionItem

class SubscriptionsAdapter(private val items: List<SubscriptionItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SubscriptionViewHolder(val binding: ItemSubscriptionsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches rows itself. The parent is still
        // passed so that the row's layout params are resolved against it.
        val binding = ItemSubscriptionsBinding.inflate(inflater, parent, false)
        return SubscriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns SubscriptionViewHolder.
        val viewHolder = holder as SubscriptionViewHolder
        val basket = items[position]

        val binding = viewHolder.binding
        binding.titleView.text = basket.title
        binding.dateView.text = basket.subtitle
    }
}
