/*
 * Zero-argument callback that binds a fixed int to a one-argument callback, boxing the value as an
 * Integer on every call.
 */
package ui.slideshow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    public final Function1 onSelect;
    public final int value;

    public IntCallbackAction(Function1 onSelect, int value) {
        this.onSelect = onSelect;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
