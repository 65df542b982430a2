/*
 * Enters edit mode by hiding the edit button, showing the cancel button and setting the rows'
 * edition flag with no row chosen yet.
 */
package app.mycontent.view

import android.view.View
import app.databinding.NavigationImageBinding
import app.navigation.setVisible

class EditButtonClickListener(
    private val binding: NavigationImageBinding,
    private val fragment: MyContentsSeeAllFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.visibility = View.INVISIBLE
        binding.myContentsSeeAllCancelButton.setVisible(true)

        fragment.viewModel.updateRowFlags(
            isEdition = true,
            editedRow = null
        )
    }
}
