/*
 * Click handler that wraps the captured row state in a destination chosen by isCompact and passes
 * it to onAction with null as the second argument. A new destination object is created on every
 * click.
 */
package app.ui.row;

import app.content.model.NavigationRowVO;

import navigation2.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleActionLambda implements Function0 {
    public final boolean isCompact;
    public final Function2 onAction;
    public final NavigationRowVO state;

    public ToggleActionLambda(boolean isCompact, Function2 onAction, NavigationRowVO state) {
        this.isCompact = isCompact;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        boolean isCompact = this.isCompact;
        Function2 onAction = this.onAction;
        NavigationRowVO state = this.state;
        // Compact rows go to RowDestination; otherwise GridRowDestination wraps the same state.
        if (isCompact) {
            onAction.invoke(new Destination.RowDestination(state), null);
        } else {
            onAction.invoke(new Destination.GridRowDestination(state), null);
        }
        return Unit.INSTANCE;
    }
}
