/*
 * RecyclerView view holder whose ComposeView renders the subclass's Content inside AppTheme,
 * driven by a Compose state that holds the bound item.
 */
package app.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.theme.AppTheme

abstract class ComposeItemViewHolder<T>(
    owner: ComposeView,
) : RecyclerView.ViewHolder(owner) {
    /**
     * Starts as null, so nothing is drawn until setItem is first called.
     */
    private val state: MutableState<T?> = mutableStateOf<T?>(null)

    init {
        owner.setContent {
            AppTheme { state.value?.let { Content(it) } }
        }
    }

    @Composable
    internal abstract fun Content(item: T)

    fun setItem(item: T) {
        // An item equal to the current one returns early and leaves the shown content as it is.
        if (state.value == item) return
        state.value = item
    }
}
