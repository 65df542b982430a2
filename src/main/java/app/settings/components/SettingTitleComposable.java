/*
 * Keeps a title and a flags value, and draws customSettingsDescription with them when invoked with
 * a Composer.
 */
package app.settings.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingTitleComposable implements Function2 {

    public final String title;
    public final int changed;

    public SettingTitleComposable(String title, int changed) {
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Here the Composer comes first and the title last; bit 0 of changed is set before
        // updateChangedFlags, so a stored 2 goes in as 3.
        CustomSettingsDescriptionKt.customSettingsDescription(composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), title);

        return Unit.INSTANCE;
    }

}
