/*
 * Stores a dropdown setting model, a Modifier, a selection callback and a flags value, and each
 * time it is invoked with a Composer it renders DropDownComponent from them.
 */
package app.settings.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropdownSettingComposable implements Function2 {

    public final SettingComponentVO.DropdownComponentVO component;
    /**
     * Typed as Modifier.Companion, so only the base Modifier object fits here, not a chained
     * modifier.
     */
    public final Modifier.Companion modifier;
    public final Function1 onSelect;
    public final int changed;

    public DropdownSettingComposable(SettingComponentVO.DropdownComponentVO component, Modifier.Companion modifier,
            Function1 onSelect, int changed) {
        this.component = component;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The trailing 0 is a separate second flags argument and does not come from changed; bit 0
        // of changed is set before updateChangedFlags.
        DropDownComponentKt.DropDownComponent(component, modifier, onSelect, composer, flags, 0);

        return Unit.INSTANCE;
    }
}
