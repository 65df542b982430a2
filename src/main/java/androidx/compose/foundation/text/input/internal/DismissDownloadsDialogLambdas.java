/*
 * Implements a no-argument callback whose single captured object is cast according to an integer
 * tag. Tags 0 through 4 each forward it to one helper and return that helper's result. Tag 5 sends
 * the dismiss-dialog event to a downloads view model. Any higher tag passes the where-to-watch
 * action to a one-argument callback. These last two branches return Unit.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.ui.unit.Density;
import androidx.window.layout.SafeWindowLayoutComponentProvider;

import app.vps.DetailAction;

import downloads.DownloadsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import toolbar.actions.DownloadsViewModel;

public final class DismissDownloadsDialogLambdas implements Function0 {
    public final int a;
    public final Object b;

    public DismissDownloadsDialogLambdas(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return TextFieldDecoratorModifierNode.i((TextFieldDecoratorModifierNode) this.b);
            case 1:
                return NavigationDrawerKt.z((Function0) this.b);
            case 2:
                return ((SheetState.Companion) null).b((Density) this.b);
            case 3:
                return AnchoredDraggableState.f((AnchoredDraggableState) this.b);
            case 4:
                return SafeWindowLayoutComponentProvider.f((SafeWindowLayoutComponentProvider) this.b);
            case 5:
                // Uses the shared DismissDialog singleton, so every call sends the same event
                // object.
                DownloadsAction.DismissDialog dismissDialog = DownloadsAction.DismissDialog.INSTANCE;
                ((DownloadsViewModel) this.b).onEvent(dismissDialog);
                return Unit.INSTANCE;
            default:
                // The callback's own return value is dropped, and Unit is returned in its place.
                DetailAction.WhereToWatchContentAction whereToWatchContentAction = DetailAction.WhereToWatchContentAction.INSTANCE;
                ((Function1) this.b).invoke(whereToWatchContentAction);
                return Unit.INSTANCE;
        }
    }
}
