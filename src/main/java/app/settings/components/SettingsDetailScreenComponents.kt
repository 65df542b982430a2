/*
 * Renders the detail controls of one settings item as a vertical list, in list order. Each
 * control's user action becomes a SettingsIntent that carries itemId and the control's id. A label
 * instead sends a clipboard UiEvent. Spacers between neighbouring controls get their height from
 * whether the two controls are of the same class.
 */
package app.settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import ui.SettingsIntent
import ui.UiEvent

@Composable
internal fun SettingsDetailScreenComponents(
    itemId: String,
    components: List<SettingComponentVO>,
    sendIntent: (intent: SettingsIntent) -> Unit,
    sendEvent: (event: UiEvent) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Index 0 gets no spacer, so nothing sits above the first control. An empty list renders
        // an empty Column.
        for ((index, component) in components.withIndex()) {
            if (index > 0) {
                // Comparing runtime classes means two switches in a row are 8.dp apart, while a
                // switch followed by a button is 16.dp apart.
                val prevComponent = components[index - 1]
                // Wider gap when the component kind changes
                Spacer(Modifier.height(if (prevComponent::class != component::class) 16.dp else 8.dp))
            }
            // A button sends the constant value true. A switch sends either the chosen option's id
            // or the checked Boolean, depending on which callback fires. A label copies its
            // subTitle, or an empty string when subTitle is null.
            when (component) {
                is SettingComponentVO.DropdownComponentVO -> DropDownComponent(
                    component,
                    Modifier,
                    DropdownSelectionListener(sendIntent, itemId, component)
                )

                is SettingComponentVO.ButtonComponentVO -> ButtonComponent(
                    component,
                    { sendIntent(SettingsIntent.OnSettingsItemValueChanged(itemId, component.id, true)) }
                )

                is SettingComponentVO.SwitchComponentVO -> SwitchComponent(
                    component,
                    Modifier,
                    { option -> sendIntent(SettingsIntent.OnSettingsItemValueChanged(itemId, component.id, option.id)) },
                    { checked -> sendIntent(SettingsIntent.OnSettingsItemValueChanged(itemId, component.id, checked)) }
                )

                is SettingComponentVO.LabelComponentVO -> LabelComponent(
                    component,
                    { sendEvent(UiEvent.ClipBoardEvent(component.subTitle.orEmpty())) }
                )
            }
        }
    }
}
