/*
 * Restart block that calls MyTeamInfoComponent again with the captured modifier, selected flag,
 * team row data and click callback. It uses flags derived from the changedFlags stored at
 * construction. ClickableRowLambda does the same for MyTeamRow with a different argument list.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.content.model.MyTeamRowVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectableRowLambda implements Function2 {
    /**
     * Typed Modifier.Companion, so only the bare companion modifier can be stored.
     */
    public final Modifier.Companion modifier;
    public final boolean selected;
    public final MyTeamRowVO data;
    public final Function0 onClick;
    public final int changedFlags;

    public SelectableRowLambda(Modifier.Companion modifier, boolean selected, MyTeamRowVO data, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.selected = selected;
        this.data = data;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The int argument is discarded. The stored flags get bit 1, e.g. 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier.Companion companion = this.modifier;
        boolean selected = this.selected;
        MyTeamRowVO myTeamRowVO = this.data;
        Function0 onClick = this.onClick;
        MyTeamRowKt.MyTeamInfoComponent(companion, selected, myTeamRowVO, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
