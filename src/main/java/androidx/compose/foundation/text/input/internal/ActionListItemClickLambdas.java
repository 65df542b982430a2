/*
 * Implements a no-argument callback holding two objects, whose meaning depends on an integer tag.
 * Tag 0 forwards them to a TransformedTextFieldState helper. Any other tag treats them as an
 * action list adapter and a navigation action, and performs a click on that action.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.OutputTransformation;

import com.orange.es.wasabi.util.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.ActionHandler;

import navigation2.ActionListAdapter;
import navigation2.NavAction;

public final class ActionListItemClickLambdas implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public ActionListItemClickLambdas(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return TransformedTextFieldState.b((TransformedTextFieldState) this.b, (OutputTransformation) this.c);
            default:
                ActionListAdapter actionListAdapter = (ActionListAdapter) this.b;
                ActionHandler actionHandler = actionListAdapter.clickHandler;
                // The adapter's click handler may be null. In that case the action is not
                // dispatched, but the image loader step below still runs.
                if (actionHandler != null) {
                    ActionHandler.ActionListenerDefaults.handleAction(actionHandler, ((NavAction) this.c).action, false, null, false, 30);
                }
                // Runs after the click dispatch whether or not a handler was set, and gets a y2_2
                // callback built with tag 5 around the same adapter.
                ExtensionsKt.notNull(actionListAdapter.imageLoader, new y2_2(actionListAdapter, 5));
                return Unit.INSTANCE;
        }
    }
}
