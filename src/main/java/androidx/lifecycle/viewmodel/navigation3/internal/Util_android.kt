package androidx.lifecycle.viewmodel.navigation3.internal

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Returns a callback that is true unless the current activity is changing configurations.
 */
@Composable
public actual fun shouldRemoveViewModelStoreCallback(): () -> Boolean {
    val activity = LocalActivity.current
    // Keyed on the activity so a new callback is built when it changes; with no activity the
    // callback returns true.
    return remember(activity) { { !(activity?.isChangingConfigurations ?: false) } }
}
