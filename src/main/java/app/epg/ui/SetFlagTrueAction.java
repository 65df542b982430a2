/*
 * Sends true to exactly one of two boolean callbacks; it is the counterpart of SetFlagFalseAction
 * and uses the same selection rule.
 */
package app.epg.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetFlagTrueAction implements Function0 {

    public final boolean isPrimary;
    public final Function1 primaryCallback;
    public final Function1 secondaryCallback;

    /**
     * Arguments are callbacks first and flag last; when isPrimary is true primaryCallback gets the
     * value, otherwise secondaryCallback does.
     */
    public SetFlagTrueAction(Function1 primaryCallback, Function1 secondaryCallback, boolean isPrimary) {
        this.isPrimary = isPrimary;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
    }
    @Override
    public final Object invoke() {
        if (isPrimary) {
            primaryCallback.invoke(true);
        } else {
            secondaryCallback.invoke(true);
        }
        return Unit.INSTANCE;
    }
}
