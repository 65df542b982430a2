/*
 * Hides the tapped view, shows the edit button again and calls the view model's updateRowFlags
 * with false and a null row, the reverse of CancelClickListener.
 */
package app.mycontent.view

import android.view.View
import app.databinding.FragmentMyContentsSeeAllDetailedBinding
import app.navigation.setVisible

class EditClickListener(private val binding: FragmentMyContentsSeeAllDetailedBinding, private val receiver: ContentsSeeAllFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        v!!.setVisible(false)
        binding.myContentsSeeAllDetailedEditButton.setVisible(true)
        receiver.viewModel.updateRowFlags(false, null)
    }
}
