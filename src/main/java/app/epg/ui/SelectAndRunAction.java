/*
 * Fires a selection callback with a fixed EpgAction and then a completion callback, in that order,
 * on each invoke.
 */
package app.epg.ui;

import epg.ui.EpgAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectAndRunAction implements Function0 {
    public final Function1 onSelect;
    public final EpgAction item;
    public final Function0 onDone;

    public SelectAndRunAction(
            Function1 onSelect,
            EpgAction item,
            Function0 onDone) {
        this.onSelect = onSelect;
        this.item = item;
        this.onDone = onDone;
    }
    @Override
    public final Object invoke() {
        // Selection goes first, so onDone runs after the chosen action has been reported.
        this.onSelect.invoke(this.item);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
