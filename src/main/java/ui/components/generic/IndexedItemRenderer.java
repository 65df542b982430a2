/*
 * Composes one entry of an indexed lazy list: it reads the string at the given index, marks it
 * selected when the index equals selectedIndex, and calls GenericHorizontalPagerKt.pageTitle with
 * a click action that calls onItemClick with that index. The action is kept in the composer's
 * remembered slot so a new one is built only on first composition or when the callback or index
 * changes.
 */
package ui.components.generic;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class IndexedItemRenderer implements Function4 {

    public final ArrayList items;
    public final int selectedIndex;
    public final long color;
    public final Function1 onItemClick;

    public IndexedItemRenderer(ArrayList items, int selectedIndex, Function1 onItemClick, long color) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onItemClick = onItemClick;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $this$itemsIndexed, int index, Composer $composer, int $changed) {
        // No change information for the scope argument, so the composer is asked, setting 4 if it
        // differs and 2 if not.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$itemsIndexed) ? 4 : 2;
        }
        // Same for the index: 32 when changed, 16 when unchanged.
        if (($changed & 48) == 0) {
            $changed |= $composer.changed(index) ? 32 : 16;
        }
        // (changed & 147) equals 146 only when bit 0 is clear and bits 1, 4 and 7 are set; in any
        // other case parametersChanged is true. When shouldExecute returns false the previous
        // output is reused.
        if (!$composer.shouldExecute(($changed & 147) != 146, $changed & 1)) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2039820996, $changed, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
        }
        // Items must be Strings; ArrayList.get throws IndexOutOfBoundsException for an index
        // outside 0 to size minus 1.
        String str = (String) this.items.get(index);
        $composer.startReplaceGroup(676472636);
        boolean selected = index == this.selectedIndex;
        $composer.startReplaceGroup(1268751742);
        // the click action is recreated when the callback or the index changed
        boolean invalid = $composer.changed(this.onItemClick)
                | (((($changed & 112) ^ 48) > 32 && $composer.changed(index)) || ($changed & 48) == 32);
        // The non-short-circuit | makes changed(onItemClick) run on every pass, keeping the
        // composer's slot sequence stable. With index bits 32, (32 ^ 48) is 16, so changed(index)
        // is skipped and the == 32 test forces a rebuild. With 16, (16 ^ 48) is 32 and neither
        // index test is true.
        Object remembered = $composer.rememberedValue();
        // Empty marks the first composition, when no action has been stored yet.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new IndexClickAction(this.onItemClick, index);
            $composer.updateRememberedValue(remembered);
        }
        $composer.endReplaceGroup();
        // The remembered action is passed rather than a new one, so pageTitle gets the same
        // callback object across recompositions that did not invalidate it.
        GenericHorizontalPagerKt.pageTitle(3072, this.color, $composer, str, (Function0) remembered, selected);
        $composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
