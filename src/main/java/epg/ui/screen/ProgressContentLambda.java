/*
 * Restart lambda that calls DaysModalKt.DaysPicker again with the captured list, float progress
 * and change callback. The second invoke argument is cast to Integer and then discarded.
 */
package epg.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressContentLambda implements Function2 {
    public final List items;
    public final float progress;
    public final Function1 onChange;
    public final int changedFlags;

    public ProgressContentLambda(List list, float f, Function1 function1, int i) {
        this.items = list;
        this.progress = f;
        this.onChange = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask gains bit 0, the force bit, before updateChangedFlags runs; for example,
        // 4 becomes 5, so the picker reruns rather than skipping.
        int i = this.changedFlags | 1;
        float f = this.progress;
        Function1 function1 = this.onChange;
        DaysModalKt.DaysPicker(this.items, f, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
