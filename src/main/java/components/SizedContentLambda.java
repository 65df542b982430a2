/*
 * Re-runnable composable body for a show-all row. When it is invoked with a Composer, it calls
 * ShowAllRowItem again with the item, the modifier, the two stored sizes, the click handler and
 * the defaults, all captured at construction.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.content.model.ActionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizedContentLambda implements Function2 {
    public final ActionItem item;
    public final Modifier modifier;
    public final int firstSize;
    public final int secondSize;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public SizedContentLambda(ActionItem actionItem, Modifier modifier, int firstSize, int secondSize, Function0 onClick, int changed, int defaults) {
        this.item = actionItem;
        this.modifier = modifier;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        int first = this.firstSize;
        int second = this.secondSize;
        Function0 function = this.onClick;
        // Bit 0 of this mask is set before updateChangedFlags, so 8 becomes 9. The defaults value
        // passes through unchanged. The Integer argument is unboxed only as a type check.
        int changedFlags = this.changed;
        ((Integer) arg).intValue();
        ShowAllRowItemKt.ShowAllRowItem(this.item, this.modifier, first, second, function, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
