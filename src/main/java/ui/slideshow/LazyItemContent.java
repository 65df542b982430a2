/*
 * Item-content lambda for a lazy list. Given the item scope, an index, the composer and changed
 * flags, it takes the item at that index from the captured list and draws it with the captured
 * content lambda. It skips that work when neither the scope nor the index changed and the call is
 * not forced.
 */
package ui.slideshow;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class LazyItemContent implements Function4 {
    public final ComposableLambda itemContent;
    public final List items;

    public LazyItemContent(List items, ComposableLambda itemContent) {
        this.items = items;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int iUpdateChangedFlags;
        LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // If the caller gave no state for the scope (bits 1-2 clear), the composer is asked: 4
        // marks it different, 2 marks it same.
        if ((changed & 6) == 0) {
            iUpdateChangedFlags = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            iUpdateChangedFlags = changed;
        }
        // The index is handled the same way in bits 4-6: 32 means different and 16 means same.
        if ((changed & 48) == 0) {
            iUpdateChangedFlags |= composer.changed(index) ? 32 : 16;
        }
        // Mask 147 picks the force bit and the parameters' state bits. Only the value 146 lets the
        // body be skipped. The force bit is passed separately, so a forced call always runs.
        if (composer.shouldExecute((iUpdateChangedFlags & 147) != 146, iUpdateChangedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, iUpdateChangedFlags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // index must be inside the captured list, or get throws.
            Object item = this.items.get(index);
            // A replace group with a fixed key wraps each item's content, so its slots can be
            // swapped out as a unit.
            composer.startReplaceGroup(111127938);
            // Passes 0 as the changed flags, so the content lambda gets no hint about whether the
            // item changed and checks for itself.
            this.itemContent.invoke(item, composer, (Integer) 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
