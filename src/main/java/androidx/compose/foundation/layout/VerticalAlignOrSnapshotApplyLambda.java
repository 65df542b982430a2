/*
 * Bundles two unrelated two-argument lambdas in one Function2 class, picked by the int given at
 * construction, with the captured object cast differently in each branch.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class VerticalAlignOrSnapshotApplyLambda implements Function2 {
    public final int a;
    public final Object b;

    public VerticalAlignOrSnapshotApplyLambda(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        // Branch 0 reads (Integer, LayoutDirection) and hands the captured Alignment.Vertical to
        // Arrangement.Absolute.a; any other value reads (Set, Snapshot) and passes them to
        // SnapshotStateObserver.b with the captured observer.
        switch (this.a) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                result = Arrangement.Absolute.a((Alignment.Vertical) this.b, intValue, layoutDirection);
                break;
            default:
                Set set = (Set) obj;
                result = SnapshotStateObserver.b((SnapshotStateObserver) this.b, set, (Snapshot) obj2);
                break;
        }
        return result;
    }
}
