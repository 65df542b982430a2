/*
 * Orders Invalidation objects by handing each comparison to ComposerImplKt.a, so a sort with it
 * follows that function's ordering.
 */
package androidx.compose.runtime;

import java.util.Comparator;

public final class InvalidationComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComposerImplKt.a((Invalidation) obj, (Invalidation) obj2);
    }

    public InvalidationComparator() {
    }
}
