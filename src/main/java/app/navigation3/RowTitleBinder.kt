/*
 * Once a destination is known, fills the row title with the more-items title and makes the badge
 * forward that destination to the adapter's row actions on click.
 */
package app.navigation3

import app.databinding.ListScreenBinding
import navigation2.Destination
import app.content.model.NavigationRowVO
import navigation.bindText

class RowTitleBinder(
    val binding: ListScreenBinding,
    val row: NavigationRowVO,
    val adapter: NavigationAdapter,
) : (Destination) -> Unit {

    override fun invoke(action: Destination) {
        // Only fills the title when nothing has been shown yet
        if (binding.itemNavigationRowTitle.text.isEmpty()) {
            binding.itemNavigationRowTitle.bindText(row.moreItemsTitle)
        }
        // Each call replaces the badge's earlier listener.
        binding.badgeView.setOnClickListener { adapter.rowActions?.handle(action = action) }
    }
}
