/*
 * Wraps a no-argument action. Id 0 hands the action to NavControllerImpl.h and returns that
 * result. Any other id runs the action directly, drops its result and returns Unit.
 */
package androidx.navigation.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavControllerAction implements Function0 {
    public final int classId;
    public final Function0 action;

    public NavControllerAction(int i, Function0 function0) {
        this.classId = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return NavControllerImpl.h(this.action);
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
