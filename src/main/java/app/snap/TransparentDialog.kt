/*
 * Builds a confirmation dialog from the transparent layout that cannot be cancelled, with setters
 * that show and fill an optional subtitle and two buttons.
 */
package app.snap

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.orange.es.orangetv.R
import app.databinding.ConfirmationDialogBinding
import app.navigation.setVisible

class TransparentDialog(context: Context) : Dialog(context, R.style.DialogTheme2) {

    val binding = ConfirmationDialogBinding.bind(LayoutInflater.from(context).inflate(R.layout.transparent_custom_dialog, null, false))

    init {
        setContentView(binding.root)
        setCancelable(false)
    }

    /**
     * The ko setter drives positiveButton and the ok setter drives negativeButton. This callback
     * runs directly, while ok's callback goes through CallbackClickListener.
     */
    fun setKoButton(text: String, onButtonClicked: () -> Unit) {
        val koButton = binding.positiveButton
        koButton.setVisible(true)
        koButton.text = text
        koButton.setOnClickListener { onButtonClicked() }
    }

    fun setOkButton(text: String, onButtonClicked: () -> Unit) {
        val okButton = binding.negativeButton
        okButton.setVisible(true)
        okButton.text = text
        okButton.setOnClickListener(CallbackClickListener(onButtonClicked))
    }

    fun setSubtitle(subtitle: String) {
        binding.bodyView.setVisible(true)
        binding.bodyView.text = subtitle
    }
}
