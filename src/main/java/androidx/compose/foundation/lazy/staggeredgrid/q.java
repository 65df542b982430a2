/*
 * Implements a one-argument function that holds an integer beside its branch tag and passes both
 * the stored integer and the argument to a static helper.
 */
package androidx.compose.foundation.lazy.staggeredgrid;

import androidx.compose.material3.DatePickerKt;

import kotlin.jvm.functions.Function1;

public final class q implements Function1 {
    public final int a;
    public final int b;

    /**
     * The argument order is swapped. The first parameter becomes b and the second becomes the tag
     * a.
     */
    public q(int i, int i2) {
        this.a = i2;
        this.b = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                LazyStaggeredGridItemInfo lazyStaggeredGridItemInfo = (LazyStaggeredGridItemInfo) obj;
                return LazyStaggeredGridMeasureResultKt.a(this.b, lazyStaggeredGridItemInfo);
            default:
                return DatePickerKt.q(this.b, ((Integer) obj).intValue());
        }
    }
}
