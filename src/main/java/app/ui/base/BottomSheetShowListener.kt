/*
 * Dialog show listener that styles a BottomSheetDialog as it appears: grey background, opened
 * fully expanded, with the collapsed state skipped and dragging turned off.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.orange.es.orangetv.R

class BottomSheetShowListener(private val fragment: ScreenHost<*, *>) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The cast throws if the dialog is not a BottomSheetDialog; ScreenHost attaches this
        // listener only to the dialog from BottomSheetDialogFragment.
        val sheetDialog = dialog as BottomSheetDialog

        val sheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        // Nothing happens if the sheet container view is missing, and the colour is set only while
        // the fragment still has a context.
        sheet?.let { bsView ->
            fragment.context?.let {
                bsView.setBackgroundColor(ContextCompat.getColor(it, R.color.optative_grey2))
            }

            BottomSheetBehavior.from(bsView).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
            }
        }
    }
}
