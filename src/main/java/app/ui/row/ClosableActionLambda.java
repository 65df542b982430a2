/*
 * Click handler that picks a navigation destination from the row state and passes it to onAction
 * with null as the second argument. It does nothing when no destination is found.
 */
package app.ui.row;

import app.content.model.NavigationRowVO;

import navigation2.Destination;
import navigation2.NavAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClosableActionLambda implements Function0 {
    public final NavigationRowVO state;
    public final Function2 onAction;

    public ClosableActionLambda(NavigationRowVO state, Function2 onAction) {
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        NavigationRowVO navigationRowVO = this.state;
        // A limited row always goes to the empty plain elements destination and ignores the row's
        // own action.
        if (navigationRowVO.getNumElementsLimited()) {
            this.onAction.invoke(Destination.ElementsDestination.PlainDestination.Companion.getEmpty(), null);
        } else {
            NavAction navAction = navigationRowVO.getAction();

            // Either the action or its destination may be null, and then no call is made.
            if (navAction != null) {
                Destination action = navAction.getAction();

                if (action != null) {
                    this.onAction.invoke(action, null);
                }
            }

        }
        return Unit.INSTANCE;
    }
}
