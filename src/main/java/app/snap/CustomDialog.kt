/*
 * Builds a dialog that cannot be cancelled, from one inflated layout. Each setter makes its view
 * visible and fills it, so a caller builds the dialog by calling only the setters it needs. The
 * button setters wrap their callbacks in listener classes. setupBiggerButtons swaps the ok and ko
 * buttons for larger versions, and setDescription turns a web address in the text into a link.
 */
package app.snap

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orange.es.orangetv.R
import app.channels.setClickableLinks
import app.databinding.CustomDialogBinding
import app.navigation.setVisible

class CustomDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    /**
     * Public so callers can reach views the setters don't cover; it is declared before init, so it
     * already exists when setContentView runs.
     */
    val binding = CustomDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // The back key does not close the dialog, so closing it is left to the button listeners or
        // to code that calls dismiss.
        setCancelable(false)
    }

    /**
     * The text is copied when this is called, so setOkButton and setKoButton must run first. The
     * new listeners are built from the hidden old buttons.
     */
    fun setupBiggerButtons() {
        val oldOkButton = binding.okButton
        oldOkButton.setVisible(false)
        val oldKoButton = binding.koButton
        oldKoButton.setVisible(false)

        val okButton = binding.okBiggerButton
        okButton.setVisible(true)
        okButton.text = oldOkButton.text
        okButton.setOnClickListener(ButtonClickListener(oldOkButton))
        val koButton = binding.koBiggerButton
        koButton.setVisible(true)
        koButton.text = oldKoButton.text
        koButton.setOnClickListener(ButtonClickListener(oldKoButton))
    }

    /**
     * The callback runs directly, with no wrapping listener.
     */
    fun setOkAdditionalButton(text: String, onButtonClicked: () -> Unit) {
        binding.okAdditionalButton.setVisible(true)
        val button = binding.okAdditionalButton
        button.text = text
        button.setOnClickListener {
            onButtonClicked()
        }
    }

    fun setKoAdditionalButton(text: String, onButtonClicked: () -> Unit) {
        binding.koAdditionalButton.setVisible(true)
        val button = binding.koAdditionalButton
        button.text = text
        button.setOnClickListener(ConfirmClickListener(onButtonClicked))
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.list.setVisible(true)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    fun setIcon(resId: Int) {
        val icon = binding.icon
        icon.setVisible(true)
        icon.setImageResource(resId)
    }

    /**
     * Layout params are in pixels, so the icon is 48 by 48 px at any screen density.
     */
    fun setIconSmall(resId: Int) {
        val icon = binding.icon
        icon.setVisible(true)
        icon.setImageResource(resId)
        val params = icon.layoutParams
        val size = 48
        params.width = size
        params.height = size
    }

    fun setTitleText(title: String) {
        binding.title.setVisible(true)
        binding.title.text = title
    }

    /**
     * A Spannable keeps its styling spans, which a plain String cannot carry.
     */
    fun setStyledTitle(title: Spannable) {
        binding.title.setVisible(true)
        binding.title.text = title
    }

    /**
     * If any space-separated word matches a web URL, the whole description is shown, and that
     * word becomes a link that opens it in a browser; color is ignored on that path.
     */
    fun setDescription(description: String, color: Int?) {
        // Splitting only on single spaces tests words joined by newlines as one word. find keeps
        // the first match, so in "see a.com or b.com" only a.com becomes a link.
        val words = description.split(" ")
        val url = words.find { Patterns.WEB_URL.matcher(it).find() }
        url?.let { link ->
            setDescriptionWithLink(description, link) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
            return
        }
        val descriptionView = binding.description
        descriptionView.setVisible(true)
        // A null color leaves the current text color.
        color?.let { descriptionView.setTextColor(it) }
        descriptionView.text = description
    }

    fun setDescriptionWithLink(description: String, linkText: String, onLinkClicked: () -> Unit) {
        val descriptionView = binding.description
        descriptionView.setVisible(true)
        descriptionView.text = description
        // setClickableLinks is given linkText, which should occur in the text set just above.
        descriptionView.setClickableLinks(linkText to View.OnClickListener { onLinkClicked() })
    }

    fun setOkButton(text: String, onButtonClicked: () -> Unit) {
        binding.okButton.setVisible(true)
        val okButton = binding.okButton
        okButton.text = text
        okButton.setOnClickListener(CancelClickListener(onButtonClicked))
    }

    fun setKoButton(text: String, onButtonClicked: () -> Unit) {
        binding.koButton.setVisible(true)
        val button = binding.koButton
        button.text = text
        button.setOnClickListener(ActionClickListener(onButtonClicked))
    }
}
