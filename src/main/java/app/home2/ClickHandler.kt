/*
 * Routes a click to one of three behaviours picked by the integer mode, casting the target to the
 * type that mode expects, so a mismatched pair fails at the cast. Mode 0 opens a sort dialog for a
 * FiltersFragment, mode 1 sends a NavigationAdapter's row actions to the home destination with
 * navigation, and every other mode dismisses a LoginQrDialog's dialog.
 */
package app.home2

import android.view.View
import androidx.cardview.widget.CardView
import app.navigation.ViewUtils
import app.navigation3.NavigationAdapter
import app.snap.CustomDialog
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import loginqr.LoginQrDialog
import navigation2.Destination

class ClickHandler(private val target: Any, private val mode: Int) : View.OnClickListener {

  override fun onClick(view: View) {
    when (mode) {
      0 -> {
        val self = target as FiltersFragment
        // Works on copies of the sort options, so picks made in the dialog reach the view model
        // only when FilterApplyAction runs, and cancelling leaves it untouched.
        val items = (self.viewModel as BrowseViewModel).sortOptions?.map { it.copy() }?.let {
          ArrayList(it)
        }
        // Declared before assignment so the selection lambda can reach its own adapter; items
        // change in place, hence the full redraw rather than a diff.
        lateinit var filterOptionAdapter: FilterOptionAdapter
        filterOptionAdapter = FilterOptionAdapter { selected ->
          items?.forEach { it.isSelected = it.label == selected.label }
          filterOptionAdapter.notifyDataSetChanged()
        }
        filterOptionAdapter.submitList(items)
        val dialog = CustomDialog(self.requireContext())
        val selectedName = (self.viewModel as BrowseViewModel).filterRow?.items?.firstOrNull { it.selected }?.name ?: ""
        val orderLabel = (self.viewModel as BrowseViewModel).filterRow?.filterActionParameters?.orderBy?.label ?: ""
        val activity = self.requireActivity()
        val isTablet = ViewUtils.isTablet(activity)
        val card = dialog.findViewById<View>(R.id.custom_dialog_card) as CardView
        if (isTablet) card.layoutParams.width = 1000
        dialog.setIconSmall(R.drawable.ic_arrow_up_down)
        dialog.setTitleText(orderLabel)
        val b = dialog.binding
        ViewUtils.setVisible(b.titlePreview, true)
        b.titlePreview.setText(selectedName)
        dialog.setAdapter(filterOptionAdapter)
        val apply = "common.accept"
        ViewUtils.setVisible(b.listSeparator, true)
        dialog.setOkButton(WasABI.getWordingString(apply), FilterApplyAction(items, self, dialog))
        dialog.setKoButton(WasABI.getWordingString("common.cancel")) { dialog.dismiss() }
        dialog.setupBiggerButtons()
        dialog.show()
      }
      1 -> {
        (target as NavigationAdapter).rowActions?.handleAction(Destination.HomeDestination(), navigate = true)
      }
      else -> {
        (target as LoginQrDialog).dialog?.dismiss()
      }
    }
  }
}
