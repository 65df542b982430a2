/*
 * Calls MyTeamRow again with the modifier, MyTeamRowVO data, enabled flag and both callbacks
 * captured at construction, so a composer can invoke this object to recompose that one call. The
 * int the composer passes is only cast and then dropped; the flags forwarded always come from the
 * captured changedFlags.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.content.model.MyTeamRowVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickableRowLambda implements Function2 {
    public final Modifier modifier;
    public final app.content.model.MyTeamRowVO data;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onChange;
    /**
     * Changed-flags of the original call, reused on every invocation in place of the composer's
     * int.
     */
    public final int changedFlags;

    public ClickableRowLambda(Modifier modifier, app.content.model.MyTeamRowVO data, boolean enabled, Function0 onClick, Function1 onChange, int changedFlags) {
        this.modifier = modifier;
        this.data = data;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Ors in the lowest bit before RecomposeScopeImplKt adjusts the value, e.g. a captured 6
        // is handed over as 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        app.content.model.MyTeamRowVO myTeamRowVO = this.data;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        Function1 onChange = this.onChange;
        // The composer goes just before the flags, after the five captured arguments in field
        // order.
        MyTeamRowKt.MyTeamRow(modifier, myTeamRowVO, enabled, onClick, onChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
