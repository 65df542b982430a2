/*
 * Replays one genericHorizontalPager call when invoked. It passes the stored item list, count,
 * enabled flag, optional selected index, two callbacks, header and footer lambdas, padding and
 * masks, with the Composer given to invoke. The first mask gets its lowest bit set, and the second
 * is passed as stored.
 */
package ui.components.generic;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListInvoker implements Function2 {

    public final List items;
    /**
     * Forwarded as its own argument next to items and not derived from the list here, so it can
     * differ from items.size().
     */
    public final int count;
    public final boolean enabled;

    /**
     * Boxed and nullable, so "nothing selected" can be passed as null rather than a sentinel
     * index.
     */
    public final Integer selectedIndex;

    /**
     * onTextChanged and onSelected are both Function1 and positional; swapping them compiles but
     * reverses their roles.
     */
    public final Function1 onTextChanged;

    public final Function1 onSelected;

    /**
     * header and footer are composable lambdas placed around paddingValues in the call, matching
     * genericHorizontalPager's order.
     */
    public final ComposableLambda header;

    public final PaddingValues paddingValues;

    public final ComposableLambda footer;

    public final int changedFlags;
    public final int changedFlags2;

    public ListInvoker(List items, int count, boolean enabled, Integer selectedIndex, Function1 onTextChanged, Function1 onSelected, ComposableLambda header, PaddingValues paddingValues, ComposableLambda footer, int changedFlags, int changedFlags2) {

        this.items = items;
        this.count = count;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.onTextChanged = onTextChanged;
        this.onSelected = onSelected;
        this.header = header;
        this.paddingValues = paddingValues;
        this.footer = footer;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For example, masks 2 and 0 are sent as updateChangedFlags(3) and 0.
        GenericHorizontalPagerKt.genericHorizontalPager(items, count, enabled, selectedIndex, onTextChanged, onSelected, header, paddingValues, footer, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags2);
        return Unit.INSTANCE;
    }
}
