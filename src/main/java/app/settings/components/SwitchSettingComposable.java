/*
 * Captures a switch setting model, a Modifier, toggle and detail callbacks and a flags value, then
 * renders SwitchComponent with them whenever it is invoked with a Composer.
 */
package app.settings.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchSettingComposable implements Function2 {

    public final SettingComponentVO.SwitchComponentVO component;
    public final Modifier.Companion modifier;
    /**
     * onToggle and onDetail are both Function1 and are passed on in that order, so swapping them
     * at construction compiles but swaps their roles.
     */
    public final Function1 onToggle;
    public final Function1 onDetail;
    public final int changed;

    public SwitchSettingComposable(SettingComponentVO.SwitchComponentVO component, Modifier.Companion modifier,
            Function1 onToggle, Function1 onDetail, int changed) {
        this.component = component;
        this.modifier = modifier;
        this.onToggle = onToggle;
        this.onDetail = onDetail;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The stored flags get bit 0 set before updateChangedFlags, so a stored 4 goes in as 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SettingComponents.SwitchComponent(component, modifier, onToggle, onDetail, composer, flags);

        return Unit.INSTANCE;
    }
}
