/*
 * Casts the first two of its three arguments to PointerInputChange and the third to Offset, then
 * returns DragGestureDetectorKt.p of them in that order; a wrong type in any position throws
 * ClassCastException.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function3;

public final class DragStartLambda implements Function3 {
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        PointerInputChange pointerInputChange = (PointerInputChange)object;
        PointerInputChange pointerInputChange2 = (PointerInputChange)object2;
        return DragGestureDetectorKt.p(pointerInputChange, pointerInputChange2, (Offset)object3);
    }
}
