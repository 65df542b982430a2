/*
 * Renders one cell of a lazy grid of channel items. invoke gets the item scope, an index into the
 * captured list, the composer and flags, then draws ChannelItemComponent for the item at that
 * index. A selection handler holding both click callbacks and the item is kept in the composer's
 * remembered slot and rebuilt only when one of those inputs changes.
 */
package app.channels2;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.channels.ui.ChannelItemVO;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyGridItemsContent implements Function4 {
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;

    public LazyGridItemsContent(List list, Function1 function1, Function1 function12) {
        this.items = list;
        this.onItemClick = function1;
        this.onItemLongClick = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        // Each check runs only when the caller left that argument's bits at zero: the scope
        // records 4 or 2, and the index records 32 or 16.
        if ((iIntValue2 & 6) == 0) {
            i = iIntValue2 | (composer.changed(lazyGridItemScope) ? 4 : 2);
        } else {
            i = iIntValue2;
        }
        if ((iIntValue2 & 48) == 0) {
            i |= composer.changed(iIntValue) ? 32 : 16;
        }
        // Example: caller flags 128 with scope and index unchanged give 128|2|16 = 146, and 146 &
        // 147 equals 146, so the first argument is false and the composer may skip the cell.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, i, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }
            // The index must lie within the list; List.get throws otherwise.
            ChannelItemVO channelItemVO = (ChannelItemVO) this.items.get(iIntValue);

            composer.startReplaceGroup(1453466646);
            composer.startReplaceGroup(323983860);
            Function1 function1 = this.onItemClick;
            // The plain | runs every changed check on each pass, so the composer's reads happen in
            // the same order every time.
            boolean zChanged = composer.changed(function1) | composer.changedInstance(channelItemVO);
            Function1 function12 = this.onItemLongClick;
            boolean zChanged2 = zChanged | composer.changed(function12);
            Object objRememberedValue = composer.rememberedValue();
            // The empty marker means nothing is remembered yet, as on this cell's first
            // composition.
            if (zChanged2 || objRememberedValue == Composer.Companion_2.getEmpty()) {
                objRememberedValue = new ChannelSelectHandler(function1, channelItemVO, function12);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 function14 = (Function1) objRememberedValue;
            composer.endReplaceGroup();
            ChannelItemComponentKt.ChannelItemComponent(channelItemVO, null, function14, composer, 0);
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
