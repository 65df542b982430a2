/*
 * Immutable state of the settings list: an optional error text, a loading flag and the loaded
 * items. Each defaults to null or false.
 */
package ui

import androidx.compose.runtime.Immutable
import app.ui.base.ComposeStableHolder
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO

@Immutable
data class SettingsUiState(
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
    val settings: List<SettingsItemVO>? = null
) : ComposeStableHolder() {
    /**
     * Starts from the isLoading hash without pre-multiplying it, and each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (settings?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints isLoading first, although errorMessage is declared before it.
     */
    override fun toString(): String {
        return "SettingsUiState(" +
                "isLoading=$isLoading, " +
                "errorMessage=$errorMessage, " +
                "settings=$settings)"
    }
}
