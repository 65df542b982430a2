/*
 * Restart block that runs smallSlideshowItem again with the captured slideshow item, selected flag
 * and click callback, so the composer can recompose that call alone.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.content.model.SmallSlideshowVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemSelectionLambda implements Function2 {
    public final SmallSlideshowVO item;
    public final boolean selected;
    public final Function0 onClick;
    /**
     * Flags from the original call. They are forwarded with bit 1 added on every run, rather than
     * the composer's int.
     */
    public final int changedFlags;

    public ItemSelectionLambda(SmallSlideshowVO item, boolean selected, Function0 onClick, int changedFlags) {
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SmallSlideshowItemKt.smallSlideshowItem(this.item, this.selected, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
