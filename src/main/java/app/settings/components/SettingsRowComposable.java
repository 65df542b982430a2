/*
 * Stores a Modifier, a team item, a click callback and a flags value, and renders TeamRowItem from
 * them when invoked with a Composer.
 */
package app.settings.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ui.TeamItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsRowComposable implements Function2 {

    /**
     * Typed as Modifier.Companion, so only the base Modifier object fits here, not a modifier
     * chain.
     */
    public final Modifier.Companion modifier;
    public final TeamItemVO item;
    public final Function1 onClick;
    public final int changed;

    public SettingsRowComposable(Modifier.Companion modifier, TeamItemVO item, Function1 onClick, int changed) {
        this.modifier = modifier;
        this.item = item;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, so a stored 6 is passed as
        // 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        TeamRowItemKt.TeamRowItem(modifier, item, onClick, composer, flags);

        return Unit.INSTANCE;
    }
}
