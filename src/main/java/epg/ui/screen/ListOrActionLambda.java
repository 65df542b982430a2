/*
 * Restart lambda shared by two composables: variant 0 calls EpgPagerKt.ChannelCategories again
 * with a List payload and a Function1 callback, and any other variant calls SelsaLiaVerticalItem
 * again. Both paths use the stored flags and ignore the Integer passed to invoke.
 */
package epg.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.content.model.SelsaLiaVerticalVO;
import app.ui.row.SelsaLiaVerticalItem;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListOrActionLambda implements Function2 {
    // Selects which composable this shared lambda recomposes.
    public final int variant;
    public final Object payload;
    public final Function callback;
    public final int changedFlags;

    /**
     * The argument order differs from the field order: payload, callback, changed flags, and then
     * variant last.
     */
    public ListOrActionLambda(Object obj, Function function, int i, int i2) {
        this.variant = i2;
        this.payload = obj;
        this.callback = function;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Each branch sets bit 0, the force bit, on the stored mask and passes it through
                // updateChangedFlags; a payload or callback of the wrong type throws
                // ClassCastException.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EpgPagerKt.ChannelCategories((List) this.payload, (Function1) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Other variants need a SelsaLiaVerticalVO payload and a Function0 callback.
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SelsaLiaVerticalItem.SelsaLiaVerticalItem((SelsaLiaVerticalVO) this.payload, (Function0) this.callback, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
