/*
 * Immutable snapshot of a settings detail screen: a loading flag, the item shown, its components
 * and optional functionality and extra-info markers. Every field defaults to false or null.
 */
package ui

import androidx.compose.runtime.Immutable
import app.ui.base.ComposeStableHolder
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO

@Immutable
data class SettingsDetailUiState(
    val isLoading: Boolean = false,
    val settingsItem: SettingsItemVO? = null,
    val components: List<SettingComponentVO>? = null,
    val specificFunctionality: SpecificFunctionality? = null,
    val extraInfoType: ExtraInfoType? = null,
) : ComposeStableHolder(){
    /**
     * isLoading is multiplied by 31 before the first fold. For example, with isLoading true and
     * every other field null, Boolean's 1231 ends up multiplied by 31 five times.
     */
    override fun hashCode(): Int {
        // errorMessage is always null and contributes 0
        var result = isLoading.hashCode() * 31
        result = 31 * result + (settingsItem?.hashCode() ?: 0)
        result = 31 * result + (components?.hashCode() ?: 0)
        result = 31 * result + (specificFunctionality?.hashCode() ?: 0)
        result = 31 * result + (extraInfoType?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints an errorMessage=null entry between isLoading and settingsItem, although this class
     * has no such property.
     */
    override fun toString(): String {
        return "SettingsDetailUiState(" +
                "isLoading=$isLoading, " +
                "errorMessage=${null}, " +
                "settingsItem=$settingsItem, " +
                "components=$components, " +
                "specificFunctionality=$specificFunctionality, " +
                "extraInfoType=$extraInfoType)"
    }
}
