/*
 * Shows a list of text entries, one per row, each in a text-only layout whose text view receives
 * the entry.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextOnlyBaseBinding
import app.navigation.setTextIfAvailable
import app.ui.base.BaseListAdapter
import app.ui.base.BaseViewHolder
import java.util.ArrayList

class VersionUpdateFeatureAdapter(
        items: ArrayList<*>,
) : BaseListAdapter(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The last argument is false because the RecyclerView attaches the row itself.
        return VersionFeatureViewHolder(TextOnlyBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class VersionFeatureViewHolder(val itemBinding: TextOnlyBaseBinding) : BaseViewHolder(itemBinding) {
        override fun bind(item: Any) {
            // The cast throws for any item that is not a String, so the list given to the
            // constructor must hold only strings.
            item as String

            itemBinding.itemVersionUpdateFeature.setTextIfAvailable(item)
        }
    }

}
