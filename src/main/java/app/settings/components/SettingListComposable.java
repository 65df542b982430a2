/*
 * Stores a list of items, an enabled flag, a selected value and a flags value, and renders
 * bulletedList from them when invoked with a Composer.
 */
package app.settings.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingListComposable implements Function2 {

    public final List items;
    public final boolean enabled;
    public final int changed;
    public final int selected;

    /**
     * The constructor order (enabled, changed, selected, items) differs from the order used at
     * render time, and changed and selected are both int, so mixing them up still compiles.
     */
    public SettingListComposable(boolean enabled, int changed, int selected, List items) {
        this.items = items;
        this.enabled = enabled;
        this.changed = changed;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CustomSettingsDescriptionKt.bulletedList(this.items, this.enabled, composer, flags, this.selected);

        return Unit.INSTANCE;
    }
}
