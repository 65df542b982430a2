/*
 * Sends false to exactly one of two boolean callbacks, chosen by a flag fixed at construction.
 */
package app.epg.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetFlagFalseAction implements Function0 {

    public final boolean isPrimary;
    public final Function1 primaryCallback;
    public final Function1 secondaryCallback;

    /**
     * The flag comes last in the arguments but picks the callback: true selects primaryCallback,
     * false selects secondaryCallback.
     */
    public SetFlagFalseAction(Function1 primaryCallback, Function1 secondaryCallback, boolean isPrimary) {
        this.isPrimary = isPrimary;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
    }
    @Override
    public final Object invoke() {
        if (isPrimary) {
            primaryCallback.invoke(false);
        } else {
            secondaryCallback.invoke(false);
        }
        return Unit.INSTANCE;
    }
}
