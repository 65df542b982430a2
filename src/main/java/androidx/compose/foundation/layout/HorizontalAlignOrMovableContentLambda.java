/*
 * Combines two unrelated two-argument lambdas in one Function2 class, chosen by the int given at
 * construction; the captured object and both invoke arguments are read differently in each branch.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class HorizontalAlignOrMovableContentLambda implements Function2 {
    public final int a;
    public final Object b;

    public HorizontalAlignOrMovableContentLambda(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        // Branch 0 reads (Integer, LayoutDirection) and passes the captured Alignment.Horizontal
        // to Arrangement.Absolute.c; any other value reads (Composer, Integer) for
        // MovableContentKt.p with the captured MovableContent.
        switch (this.a) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                result = Arrangement.Absolute.c((Alignment.Horizontal) this.b, intValue, layoutDirection);
                break;
            default:
                result = MovableContentKt.p((MovableContent) this.b, (Composer) obj, ((Integer) obj2).intValue());
                break;
        }
        return result;
    }
}
