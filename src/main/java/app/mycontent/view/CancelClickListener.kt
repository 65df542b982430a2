/*
 * Hides the tapped view, shows the cancel button and calls the see-all view model's updateRowFlags
 * with true and a null row.
 */
package app.mycontent.view

import android.view.View
import app.databinding.FragmentMyContentsSeeAllDetailedBinding
import app.navigation.setVisible

class CancelClickListener(private val binding: FragmentMyContentsSeeAllDetailedBinding, private val receiver: ContentsSeeAllFragment) : View.OnClickListener{
    override fun onClick(v: View) {
        v.visibility = View.INVISIBLE
        binding.myContentsSeeAllDetailedCancelButton.setVisible(true)
        receiver.viewModel.updateRowFlags(true, null)
    }
}
