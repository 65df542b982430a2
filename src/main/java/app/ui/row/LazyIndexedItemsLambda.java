/*
 * Per-index body for a lazy list. For each requested index it builds dirty flags for the scope and
 * the index, decides whether to run, and renders the ActionItem at that index through
 * NavigationItemRenderer. Every item shares the same captured row state, offset, selected flag and
 * callbacks; only the item and its index vary.
 */
package app.ui.row;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.content.model.ActionItem;
import app.content.model.NavigationRowVO;

import app.navigation.compose2.NavigationItemRenderer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

// Item content of a lazy list of indexed action items
public final class LazyIndexedItemsLambda implements Function4 {
    public final List items;
    public final NavigationRowVO state;
    public final int offset;
    public final boolean selected;
    public final Function2 onClick;
    public final Function4 content;

    public LazyIndexedItemsLambda(List items, NavigationRowVO state, int offset, boolean selected, Function2 onClick, Function4 content) {
        this.items = items;
        this.state = state;
        this.offset = offset;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        LazyItemScope lazyItemScope = (LazyItemScope) o;
        int index = ((Number) o1).intValue();
        Composer composer = (Composer) o2;
        int flags = ((Number) o3).intValue();
        int dirty = flags;
        // When the caller gave no flags for the scope (both bits in 6 clear), it asks the composer
        // and sets 4 if the scope changed or 2 if not. The index gets the same treatment in bits
        // 48, with 32 or 16.
        if ((flags & 6) == 0) {
            dirty |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Runs unless dirty & 147 equals 146. That needs bit 128 from the caller's flags, because
        // this method never sets it, e.g. flags 0 gives dirty 18 and the body runs.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // The index must be within items, or List.get throws.
            app.content.model.ActionItem actionItem = (app.content.model.ActionItem) this.items.get(index);
            composer.startReplaceGroup(-1284034397);
            // Only the index's bits are passed on. (dirty & 0x7e) << 6 & 7168 moves bits 16, 32
            // and 64 to 1024, 2048 and 4096, e.g. an index marked 32 arrives as 2048.
            NavigationItemRenderer.NavigationItem(actionItem, this.state, this.offset, index, this.selected, this.onClick, this.content, composer, (dirty & 0x7e) << 6 & 7168);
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
