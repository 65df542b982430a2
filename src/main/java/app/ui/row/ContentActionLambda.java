/*
 * Click handler that forwards the row state's navigation destination to action, with null as the
 * second argument. It does nothing if the state has no action or the action has no destination.
 * Unlike ClosableActionLambda, it has no limited-row branch.
 */
package app.ui.row;

import app.content.model.NavigationRowVO;

import navigation2.Destination;
import navigation2.NavAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentActionLambda implements Function0 {
    public final NavigationRowVO viewState;
    public final Function2 action;

    public ContentActionLambda(NavigationRowVO viewState, Function2 action) {
        this.viewState = viewState;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        NavAction navAction = this.viewState.getAction();

        if (navAction != null) {
            Destination action = navAction.getAction();
            if (action != null) {
                this.action.invoke(action, null);
            }
        }

        return Unit.INSTANCE;
    }
}
