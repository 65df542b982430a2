/*
 * Per-index body for a lazy list of ActionItems. It computes dirty flags for the scope and index
 * the same way as LazyIndexedItemsLambda. It then renders the item at that index as a
 * LiveProgramRowItem whose selection callback is an ItemClickLambda remembered in the composition,
 * so the handler survives recompositions until its inputs change.
 */
package app.ui.row;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.content.model.ActionItem;

import components.LiveProgramRowItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

// Item content of a lazy list of action items
public final class LazyItemsLambda implements Function4 {
    public final ArrayList items;
    public final Function1 onItemClick;

    public LazyItemsLambda(ArrayList items, Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        LazyItemScope lazyItemScope = (LazyItemScope) o;
        int index = ((Number) o1).intValue();
        Composer composer = (Composer) o2;
        int flags = ((Number) o3).intValue();
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            app.content.model.ActionItem item = (app.content.model.ActionItem) this.items.get(index);
            // The nested replace groups close in reverse order. The inner group wraps only the
            // remembered handler; the outer group wraps the whole item.
            composer.startReplaceGroup(1765118596);
            composer.startReplaceGroup(1719508070);
            Function1 onItemClick = this.onItemClick;
            // Uses | instead of || so both changed checks always run and record their values. The
            // handler is rebuilt when either the callback or the item instance differs from last
            // time.
            boolean changed = composer.changed(onItemClick) | composer.changedInstance(item);
            Object remembered = composer.rememberedValue();
            // Empty marks a slot with nothing remembered yet, so the first composition always
            // creates the handler.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ItemClickLambda(onItemClick, item);
                composer.updateRememberedValue(remembered);
            }
            Function0 onItemSelected = (Function0) remembered;
            composer.endReplaceGroup();
            LiveProgramRowItem.LiveProgramRowItem(item, null, false, onItemSelected, composer, 0, 6);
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
