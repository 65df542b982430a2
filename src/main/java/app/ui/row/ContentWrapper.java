/*
 * Holds the arguments of one FiltersRow.Content call and replays them when Compose invokes it with
 * a Composer, acting as that call's restart lambda.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.content.model.FilterRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final FilterRow state;
    public final Function0 onBack;
    public final Function1 onAction;
    public final int flags;

    public ContentWrapper(FilterRow state, Function0 onBack, Function1 onAction, int flags) {
        this.state = state;
        this.onBack = onBack;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags are used rather than the changed argument. OR-ing in 1 marks the call
        // as a restart before updateChangedFlags adjusts the bits.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FiltersRow.Content(this.state, this.onBack, this.onAction, composer, $changed);
        return Unit.INSTANCE;
    }
}
