/*
 * Turns a tapped dropdown option into a settings intent; since it is an (OptionVO) -> Unit, it can
 * serve as DropDownComponent's onClick.
 */
package app.settings.components

import ui.SettingsIntent

import com.orange.es.orangetv.presentation.view.feature.settings.model.OptionVO
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO

class DropdownSelectionListener(
    private val onSelect: (SettingsIntent.OnSettingsItemValueChanged) -> Unit,
    private val key: String,
    private val component: SettingComponentVO.DropdownComponentVO
) : (OptionVO) -> Unit {
    override fun invoke(option: OptionVO) {
        // Only ids are sent: the stored key, the component's id and the chosen option's id.
        onSelect(
            SettingsIntent.OnSettingsItemValueChanged(
                key, component.id, option.id
            )
        )
    }
}
