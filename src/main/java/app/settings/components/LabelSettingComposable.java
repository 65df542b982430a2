/*
 * Keeps a label setting model, a click callback and a flags value, and draws LabelComponent with
 * them each time it is invoked with a Composer.
 */
package app.settings.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelSettingComposable implements Function2 {

    public final SettingComponentVO.LabelComponentVO component;
    public final Function0 onClick;
    public final int changed;

    public LabelSettingComposable(SettingComponentVO.LabelComponentVO component, Function0 onClick, int changed) {
        this.component = component;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is forced on before updateChangedFlags, so a stored 0 is passed in as 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The click callback is passed through as it is; this class never calls it.
        LabelComponentKt.LabelComponent(component, onClick, composer, flags);

        return Unit.INSTANCE;
    }

}
