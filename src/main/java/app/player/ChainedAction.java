/*
 * Wraps an action so that each invocation first calls onBeforeAction on the owning LiveFragment,
 * then runs the wrapped action, and returns Unit.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChainedAction implements Function0<Unit> {
    public final LiveFragment owner;

    public final Function0 action;

    public ChainedAction(LiveFragment owner, Function0 action) {
        this.owner = owner;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.owner.onBeforeAction();
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
