/*
 * Leaves edit mode by hiding the cancel button, showing the edit button again and clearing the
 * rows' edition flag, with no row edited.
 */
package app.mycontent.view

import android.view.View
import app.databinding.NavigationImageBinding
import app.navigation.setVisible

class CancelButtonClickListener(
    private val binding: NavigationImageBinding,
    private val fragment: MyContentsSeeAllFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.setVisible(false)
        binding.myContentsSeeAllEditButton.setVisible(true)

        fragment.viewModel.updateRowFlags(isEdition = false, editedRow = null)
    }
}
