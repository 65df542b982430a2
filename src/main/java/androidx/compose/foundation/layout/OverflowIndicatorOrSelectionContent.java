/*
 * Serves two composable content lambdas through one Function2 class, with the int selecting the
 * branch and two captured objects supplying its inputs; invoke reads its arguments as a Composer
 * and an Integer before branching.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OverflowIndicatorOrSelectionContent implements Function2 {
    public final int a;
    public final Object b;
    public final Object c;

    public OverflowIndicatorOrSelectionContent(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        int i = this.a;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Branch 0 expects b to be a FlowLayoutOverflowState and c a Function3 for
        // ContextualFlowRowOverflow.Companion.f; any other value expects b to be a Function2 and c
        // a SelectionManager for SelectionContainerKt.g.
        switch (i) {
            case 0:
                result = ((ContextualFlowRowOverflow.Companion) null).f((FlowLayoutOverflowState) this.b, (Function3) this.c, composer, intValue);
                break;
            default:
                result = SelectionContainerKt.g((Function2) this.b, (SelectionManager) this.c, composer, intValue);
                break;
        }
        return result;
    }
}
