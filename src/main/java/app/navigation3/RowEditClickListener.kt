/*
 * Click listener that hides the clicked view, shows the row's edit icon and sends a row
 * destination for the section to the adapter's row actions.
 */
package app.navigation3

import android.view.View
import app.databinding.ListScreenBinding
import navigation2.Destination
import app.content.model.NavigationRowVO
import app.content.model.Section
import app.navigation.setVisible

class RowEditClickListener(
    val binding: ListScreenBinding,
    val adapter: NavigationAdapter,
    val item: Section
) : View.OnClickListener {

    override fun onClick(v: View) {
        v.visibility = View.INVISIBLE
        binding.itemNavigationRowEditIcon.setVisible(true)
        // The section has to be a NavigationRowVO, otherwise the cast throws.
        adapter.rowActions?.handleAction(
            action = Destination.RowDestination(
                row = item as NavigationRowVO
            )
        )
    }
}
