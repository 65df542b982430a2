/*
 * Wraps two no-argument callbacks in one Function0 type, chosen by a selector int and applied to
 * one captured target. Selector 0 passes a State to LazyGridItemProviderKt.a, and any other
 * selector passes a TextFieldSelectionState to TextFieldSelectionState_androidKt.a.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class p implements Function0 {
    public final int a;
    public final Object b;

    /**
     * The target comes first and the selector second, so a call such as new p(state, 0) picks the
     * grid item provider branch.
     */
    public p(Object target, int classId) {
        this.a = classId;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int classId = this.a;
        Object target = this.b;
        switch (classId) {
            case 0:
                return LazyGridItemProviderKt.a((State) target);
            // Every selector other than 0 lands here. The target must then be a
            // TextFieldSelectionState, or the cast throws ClassCastException.
            default:
                return TextFieldSelectionState_androidKt.a((TextFieldSelectionState) target);
        }
    }
}
