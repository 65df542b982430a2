/*
 * Handles a drag delta by passing it, together with the scope and scrolling logic captured at
 * construction, to ScrollableNode$drag$2$1.a and returning that result.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class NestedScrollDragHandler implements Function1 {
    public final NestedScrollScope scope;
    public final ScrollingLogic logic;

    /**
     * The constructor takes the logic first and the scope second, the reverse of the field order.
     */
    public NestedScrollDragHandler(ScrollingLogic scrollingLogic, NestedScrollScope scope) {
        this.scope = scope;
        this.logic = scrollingLogic;
    }

    @Override
    public final Object invoke(Object object) {
        // Any argument that is not a DragEvent.DragDelta throws ClassCastException here.
        DragEvent.DragDelta dragDelta = (DragEvent.DragDelta)object;
        return ScrollableNode$drag$2$1.a(this.scope, this.logic, dragDelta);
    }
}
