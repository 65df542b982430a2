/*
 * Groups four no-argument callbacks behind one Function0 type, chosen by a selector int and acting
 * on one captured target. Selector 0 returns the result for a LazyListState, selector 1 returns
 * InvalidationTracker.c for a tracker, selector 2 dismisses a CustomDialog, and any other selector
 * runs the target as a Function0.
 */
package androidx.compose.foundation.lazy;

import androidx.room.InvalidationTracker;

import app.snap.CustomDialog;
import app.home2.FiltersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FiltersDialogDismissLambdas implements Function0 {
    public final int a;
    public final Object b;

    public FiltersDialogDismissLambdas(Object target, int classId) {
        this.a = classId;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InvalidationTracker invalidationTracker;
        int classId = this.a;
        Object target = this.b;
        switch (classId) {
            case 0:
                return LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1.a((LazyListState) target);
            case 1:
                invalidationTracker = (InvalidationTracker) target;
                return InvalidationTracker.c(invalidationTracker);
            // Dismisses the dialog and returns Unit rather than any value from dismiss.
            case 2:
                FiltersFragment.Companion companion = FiltersFragment.Companion;
                ((CustomDialog) target).dismiss();
                return Unit.INSTANCE;
            // Runs the wrapped Function0 and drops its result, so this wrapper always yields Unit,
            // even when the inner function returns something else.
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
