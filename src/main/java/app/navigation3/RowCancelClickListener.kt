/*
 * Click listener that hides the clicked view, shows the row's cancel icon and asks the adapter's
 * row actions to open a grid destination for the section.
 */
package app.navigation3

import android.view.View
import app.databinding.ListScreenBinding
import navigation2.Destination
import app.content.model.NavigationRowVO
import app.content.model.Section
import app.navigation.setVisible

class RowCancelClickListener(
    val binding: ListScreenBinding,
    val adapter: NavigationAdapter,
    val item: Section
) : View.OnClickListener {

    override fun onClick(v: View) {
        v.visibility = View.INVISIBLE
        binding.itemNavigationRowCancelIcon.setVisible(true)
        // The section must be a NavigationRowVO or the cast throws.
        adapter.rowActions?.handleAction(
            action = Destination.GridRowDestination(row = item as NavigationRowVO)
        )
    }
}
