/*
 * Restart lambda for SlideShowRow. It keeps the row index, item list, nullable selected position
 * and content lambda, and replays the call so one row can recompose alone.
 */
package ui.slideshow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper implements Function2 {
    public final int $index;
    public final int $$changed;
    public final Integer $selected;
    public final ComposableLambda $content;
    public final List $items;

    public ComposableContentWrapper(int i, List list, Integer num, ComposableLambda composableLambdaInstance, int i2) {
        this.$index = i;
        this.$items = list;
        this.$selected = num;
        this.$content = composableLambdaInstance;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the stored flags forces the rerun. The flags Compose hands to invoke are
        // unboxed and ignored.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ui.slideshow.SlideShowRowKt.SlideShowRow(this.$index, this.$items, this.$selected, this.$content, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
