/*
 * Builds a dialog in the DialogTheme style from a view binding whose title, description, icon and
 * OK button are filled in separately, each one made visible as it is set. The instance setters
 * work on the dialog's own binding. The companion's setTitle takes the dialog as an argument and
 * writes to that dialog's public binding. wording looks up display text by id through WasABI.
 */
package app.clicks

import android.app.Dialog
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import app.databinding.CustomDialogBinding
import app.navigation.setVisible
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI

class CustomDialog(
    context: MainActivity
) : Dialog(context, R.style.DialogTheme) {

    val binding: CustomDialogBinding =
        CustomDialogBinding.inflate(LayoutInflater.from(context))

    init {
        // binding is declared above this block, so Kotlin's declaration-order initialization has
        // inflated it before it becomes the content view.
        setContentView(binding.root)
    }

    fun setDescription(
        description: String
    ) {
        with(binding) {
            this.customDialogDescription.setVisible(true)
            this.customDialogDescription.text = description
            // getDimension already returns a pixel value, so the size is passed as COMPLEX_UNIT_PX
            // to keep it from being scaled a second time.
            this.customDialogDescription.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.body2)
            )
        }
    }

    fun setIconResource(
        @DrawableRes drawable: Int
    ) {
        with(binding) {
            this.customDialogIcon.setVisible(true)
            this.customDialogIcon.setImageResource(drawable)
        }
    }

    /**
     * Shows the OK button; the click is routed through ActionClickListener. A null callback makes
     * the button just close the dialog.
     */
    fun setOkButton(
        text: String?,
        function: (() -> Unit)?
    ) {
        with(binding) {
            this.customDialogButtonOk.setVisible(true)
            this.customDialogButtonOk.text = text
            this.customDialogButtonOk.setOnClickListener(ActionClickListener(function ?: ::dismiss))
        }
    }

    companion object {
        @JvmStatic
        fun wording(
            id: String?
        ): String {
            return WasABI.getWordingString(id)
        }

        /**
         * This is a static helper, separate from Dialog's own setTitle, so callers must pass the
         * dialog whose title view is revealed and filled.
         */
        @JvmStatic
        fun setTitle(
            dialog: CustomDialog,
            title: String?
        ) {
            with(dialog.binding) {
                this.customDialogTitle.setVisible(true)
                this.customDialogTitle.text = title
            }
        }
    }
}
