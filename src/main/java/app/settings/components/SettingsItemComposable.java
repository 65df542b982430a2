/*
 * Holds a settings item model, a click callback and a flags value, and renders RowItem from them
 * each time it is invoked with a Composer.
 */
package app.settings.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItemComposable implements Function2 {

    public final SettingsItemVO item;
    public final Function0 onClick;
    public final int changed;

    public SettingsItemComposable(SettingsItemVO item, Function0 onClick, int changed) {
        this.item = item;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // OR-ing in 1 keeps bit 0 set whatever changed holds, so a stored 8 goes in as 9.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // onClick is only passed on; this class never calls it.
        SettingsRowComponents.RowItem(item, onClick, composer, flags);

        return Unit.INSTANCE;
    }
}
