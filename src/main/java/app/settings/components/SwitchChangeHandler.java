/*
 * Turns a switch's new Boolean value into a settings value-changed intent tagged with the stored
 * key and the component's id, then forwards that intent to the callback.
 */
package app.settings.components;

import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO;

import ui.SettingsIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchChangeHandler implements Function1 {

    public final Function1 onChange;
    public final String key;
    public final SettingComponentVO.SwitchComponentVO component;

    public SwitchChangeHandler(Function1 onChange, String key, SettingComponentVO.SwitchComponentVO component) {
        this.onChange = onChange;
        this.key = key;
        this.component = component;
    }

    @Override
    public final Object invoke(Object p1) {

        // Any argument that is not a Boolean throws ClassCastException before the intent is built;
        // a null is cast without error and passed on as it is.
        Boolean state = (Boolean) p1;
        SettingsIntent intent = new SettingsIntent.OnSettingsItemValueChanged(key, component.id, state);
        onChange.invoke(intent);

        return Unit.INSTANCE;
    }

}
