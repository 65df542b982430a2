/*
 * Holds a title, an option list, two callbacks and a flags value, and renders SettingsDetailScreen
 * from them when invoked with a Composer.
 */
package app.settings.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionSettingComposable implements Function2 {

    public final String title;
    /**
     * Raw List with no element type; nothing here checks what the elements are.
     */
    public final List options;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final int changed;

    public SelectionSettingComposable(String title, List options, Function1 onSelect, Function1 onChange, int changed) {
        this.title = title;
        this.options = options;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1); 
        // onSelect is passed before onChange; both are Function1, so swapping them at construction
        // compiles but swaps their roles.
        SettingsDetailScreenComponents.SettingsDetailScreen(title, options, onSelect, onChange, composer, flags);

        return Unit.INSTANCE;
    }
}
