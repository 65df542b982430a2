/*
 * Data-binding adapters for the isVisible, imageUrl and wordingKey XML attributes; @JvmStatic lets
 * the generated binding code call them as static methods.
 */
package app.navigation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.orange.es.wasabi.WasABI
import kotlin.jvm.JvmStatic
import org.koin.core.component.KoinComponent

internal object BindingAdapters : KoinComponent {

    @JvmStatic
    @BindingAdapter("isVisible")
    fun View.setVisible(visible: Boolean) {
        // False maps to GONE rather than INVISIBLE, so a hidden view takes no layout space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImage(imageView: ImageView, url: String?) {
        imageView.loadImage(url)
    }

    @JvmStatic
    @BindingAdapter("wordingKey")
    fun TextView.setWording(wordingKey: String?) {
        // Null or empty keys clear the text without asking WasABI for a string.
        text = if (wordingKey.isNullOrEmpty()) "" else WasABI.getSafeWordingString(wordingKey, null)
    }

}
