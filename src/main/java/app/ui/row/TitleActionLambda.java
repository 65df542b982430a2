/*
 * Restart block that redraws EmptyTeamRow with the captured title, click callback and modifier. It
 * forwards flags derived from the stored changedFlags, so the composer can recompose that one
 * call.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleActionLambda implements Function2 {
    public final String title;
    public final Function0 onClick;
    /**
     * Only the companion modifier fits this type, not a chained modifier.
     */
    public final Modifier.Companion modifier;
    public final int changedFlags;

    public TitleActionLambda(String title, Function0 onClick, Modifier.Companion modifier, int changedFlags) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The composer's int is cast and ignored. Bit 1 is ored into the stored flags before
        // updateChangedFlags, e.g. 0 gives 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String title = this.title;
        Function0 onClick = this.onClick;
        Modifier.Companion companion = this.modifier;
        EmptyTeamRowComposeKt.EmptyTeamRow(title, onClick, companion, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
