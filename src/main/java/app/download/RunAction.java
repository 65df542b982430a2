/*
 * Runs the wrapped no-argument action once for each invoke and returns Unit, dropping whatever the
 * action returns.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunAction implements Function0 {
    // Selects the branch; both branches run the action
    public final int kind;
    public final Function0 action;

    /**
     * The position argument is stored only as kind.
     */
    public RunAction(int position, Function0 action) {
        this.kind = position;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;

            default:
                this.action.invoke();

                return Unit.INSTANCE;
        }
    }
}
