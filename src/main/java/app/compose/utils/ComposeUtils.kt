/*
 * Builds RecyclerView view holders around a wrap-content ComposeView and gives composables helpers
 * that read preview mode and screen orientation from composition locals.
 */
package app.compose.utils

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.recyclerview.widget.RecyclerView
import com.orange.es.wasabi.WasABI

fun createComposeViewHolder(
    parent: ViewGroup,
    factory: (ComposeView) -> RecyclerView.ViewHolder
): RecyclerView.ViewHolder {
    val context = parent.context
    // The view uses the parent's context but is not added to the parent, so the factory's holder
    // decides how it gets attached.
    val composeView = ComposeView(context).apply {
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }
    return factory(composeView)
}

// Returns the sample text in previews, otherwise the wording looked up by its key.
@Composable
fun getPreviewCompatibleWording(wordingKey: String, sampleText: String): String {
    var wording: String = sampleText
    if (!isInPreview()) {
        wording = WasABI.getWordingString(wordingKey)
    }
    return wording
}

@Composable
fun isInPreview(): Boolean = LocalInspectionMode.current

@Composable
fun isLandscape(): Boolean {
    val config = LocalConfiguration.current
    // Portrait, square and undefined orientations all give false.
    return config.orientation == Configuration.ORIENTATION_LANDSCAPE
}
