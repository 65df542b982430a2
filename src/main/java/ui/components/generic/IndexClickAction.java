/*
 * Binds a fixed index to a Function1 callback so it can be used wherever a no-argument Function0
 * click handler is expected.
 */
package ui.components.generic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexClickAction implements Function0 {

    public final Function1<Integer, Unit> onSelect;
    public final int index;

    public IndexClickAction(Function1<? super Integer, Unit> onSelect, int index) {
        // Unchecked cast so the field can be invoked with an Integer.
        this.onSelect = (Function1<Integer, Unit>) onSelect;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The index is boxed once per click.
        this.onSelect.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
