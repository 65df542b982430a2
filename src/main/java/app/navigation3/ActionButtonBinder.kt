/*
 * Binds a row's title and action button once a destination is known: the button shows the row
 * action's label and gets a click listener built from the adapter and that destination.
 */
package app.navigation3

import app.databinding.ListScreenBinding
import navigation2.Destination
import io.didomi.sdk.wq
import app.content.model.NavigationRowVO
import navigation.bindText

class ActionButtonBinder(
    val binding: ListScreenBinding,
    val row: NavigationRowVO,
    val adapter: NavigationAdapter,
) : (Destination) -> Unit {

    override fun invoke(action: Destination) {
        binding.itemNavigationRowTitle.bindText(row.moreItemsTitle)
        binding.actionButton.apply {
            text = row.action.label
            setOnClickListener(wq(1, adapter, action))
        }
    }
}
