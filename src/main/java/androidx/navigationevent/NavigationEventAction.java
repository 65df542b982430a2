/*
 * A no-argument action chosen by classId. Id 0 casts the target to a NavigationInputHandler,
 * passes it to NavigationInputHandler.a and returns its result. Id 1 invokes the target as a
 * Function1 with BackEventDefault.INSTANCE. Other ids invoke the target as a plain Function0, and
 * ids 1 and up return Unit.
 */
package androidx.navigationevent;

import backevents.BackEventHandlers.BackEventDefault;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationEventAction implements Function0 {
    public final int classId;
    public final Object target;

    public NavigationEventAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return NavigationInputHandler.a((NavigationInputHandler) this.target);
            case 1:
                BackEventDefault backEventStarted = BackEventDefault.INSTANCE;
                ((Function1) this.target).invoke(backEventStarted);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
