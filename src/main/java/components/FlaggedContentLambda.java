/*
 * Re-runnable composable body for a live-program row. When it is invoked with a Composer, it calls
 * LiveProgramRowItem again with the item, modifier, flag, click handler and defaults captured at
 * construction.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.content.model.ActionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlaggedContentLambda implements Function2 {
    public final ActionItem item;
    public final Modifier modifier;
    public final boolean flag;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public FlaggedContentLambda(ActionItem actionItem, Modifier modifier, boolean flag, Function0 onClick, int changed, int defaults) {
        this.item = actionItem;
        this.modifier = modifier;
        this.flag = flag;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        ((Integer) arg).intValue();
        // Bit 0 of the stored changed mask is set before the mask goes through updateChangedFlags,
        // so a stored value of 4 becomes 5. The Integer argument is unboxed only as a type check,
        // and its value is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LiveProgramRowItemKt.LiveProgramRowItem(this.item, this.modifier, this.flag, this.onClick, (Composer) composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
