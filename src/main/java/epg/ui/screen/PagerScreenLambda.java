/*
 * Restart lambda that calls EpgScreenKt.PagerScreen again with the captured items, lazy list
 * state, coroutine scope, pager state and click callback. It uses the changed mask stored at
 * construction, with its force bit set, while invoke's own Integer argument is only cast and then
 * ignored; a non-Integer there throws ClassCastException.
 */
package epg.ui.screen;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PagerScreenLambda implements Function2 {
    public final List items;
    public final LazyListState listState;
    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final Function1 onClick;
    public final int changedFlags;

    public PagerScreenLambda(List items, LazyListState listState, CoroutineScope scope, PagerState pagerState, Function1 onClick, int changedFlags) {
        this.items = items;
        this.listState = listState;
        this.scope = scope;
        this.pagerState = pagerState;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 marks the call as forced, so PagerScreen does not skip even when its inputs
        // are unchanged.
        int changedFlags = this.changedFlags | 1;
        EpgScreenKt.PagerScreen(this.items, this.listState, this.scope, this.pagerState, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }
}
