/*
 * Restart lambda that calls ProgramPager.showPrograms again with the captured pager state, item
 * list, time offset and page-change callback, using the changed mask stored at construction
 * instead of the Integer passed to invoke.
 */
package epg.ui.screen;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagerContentLambda implements Function2 {
    public final PagerState pagerState;
    public final List items;
    public final long offset;
    public final Function1 onPageChange;
    public final int changedFlags;

    public PagerContentLambda(PagerState pagerState, List list, long j, Function1 function1, int i) {
        this.pagerState = pagerState;
        this.items = list;
        this.offset = j;
        this.onPageChange = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set as the force flag; for example, a stored mask of 8 is passed as
        // updateChangedFlags(9).
        int i = this.changedFlags | 1;
        ProgramPager.showPrograms(this.pagerState, this.items, this.offset, this.onPageChange, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
