/*
 * Routes a click to one of three actions chosen by kind, casting target to the type that action
 * needs: kind 0 runs a PlayerIconBinder's click lambda, kind 1 opens a filter-option dialog for a
 * FiltersFragment, and any other value asks a LoginQrDialog for camera permission. The dialog
 * works on copies of the view model's options, so taps change only the copies' selection. Only the
 * accept action receives those copies, along with the fragment and the dialog.
 */
package app.cast2

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.home2.FilterOptionAdapter
import app.home2.FilterResetAction
import app.home2.FiltersFragment
import app.navigation.isTablet
import app.navigation.setVisible
import app.snap.CustomDialog
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import kotlin.jvm.internal.Ref
import loginqr.LoginQrDialog

class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The cast is not checked against kind, so a target of another type throws
            // ClassCastException here.
            0 -> (target as PlayerIconBinder).buttonClick()
            1 -> {
                val fragment = target as FiltersFragment
                // This is null when the view model has no options, and the callback and
                // FilterResetAction then receive that null.
                val currentFilterButtons = fragment.viewModel.contentOptions?.mapTo(ArrayList()) { it.copy() }
                // Holds the adapter so the selection callback can refresh it
                val selectedButtonPosition = Ref.ObjectRef<RecyclerView.Adapter<*>>()

                // The callback marks only the tapped button as selected and redraws the whole
                // list through the adapter held in the reference.
                val adapterSelect = FilterOptionAdapter { tapped ->
                    currentFilterButtons?.forEach { button -> button.isSelected = button === tapped }
                    selectedButtonPosition.element?.notifyDataSetChanged()
                }
                // The adapter is assigned after it is built because the callback above refers to
                // the adapter being constructed.
                selectedButtonPosition.element = adapterSelect
                adapterSelect.submitList(currentFilterButtons)

                val dialog = CustomDialog(fragment.requireContext())
                val selectedLabel = fragment.viewModel.filterRow?.items?.find { it.selected }?.name ?: ""
                val headerTitle = fragment.viewModel.filterRow?.filterActionParameters?.filterBy?.label ?: ""

                val tablet = fragment.requireActivity().isTablet
                val card = dialog.findViewById<View>(R.id.custom_dialog_card) as CardView
                if (tablet) {
                    // Layout params width is in pixels, so tablets get a fixed 1000 px card at any
                    // screen density.
                    card.layoutParams.width = 1000
                }

                dialog.setIconSmall(R.drawable.ic_claqueta)
                dialog.setTitleText(headerTitle)

                dialog.binding.titlePreview.setVisible(true)
                dialog.binding.titlePreview.text = selectedLabel

                dialog.setAdapter(selectedButtonPosition.element)
                dialog.binding.listSeparator.setVisible(true)

                dialog.setOkButton(WasABI.getWordingString("common.accept"),  FilterResetAction(currentFilterButtons, fragment, dialog))
                // Cancel only dismisses the dialog, so the edited copies are dropped and the
                // original option objects are left untouched.
                dialog.setKoButton(WasABI.getWordingString("common.cancel")) { dialog.dismiss() }
                dialog.setupBiggerButtons()
                dialog.show()
            }
            else -> (target as LoginQrDialog).requestCameraPermission()
        }
    }
}
