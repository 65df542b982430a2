/*
 * Renders one action entry through ProgramPisActionsKt.PisActionItem, using a title, index,
 * EpgAction and dismiss and select callbacks captured at construction. Invoked with a Composer and
 * an int, it can draw the same entry again with unchanged inputs.
 */
package app.epg.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import epg.ui.EpgAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemSelectorContent implements Function2 {

    public final String title;
    public final int index;
    public final EpgAction item;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final int changeFlags;

    public ItemSelectorContent(String title, int index, EpgAction item, Function0 onDismiss, Function1 onSelect, int changeFlags) {
        this.title = title;
        this.index = index;
        this.item = item;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changeFlags = changeFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit of the stored flags and passes them through updateChangedFlags; the
        // int given to invoke is only unboxed, so the caller's flags never reach PisActionItem.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
        EpgAction actionItem = this.item;
        Function0 onDismiss = this.onDismiss;
        Function1 onSelect = this.onSelect;
        ProgramPisActionsKt.PisActionItem(this.title, this.index, actionItem, onDismiss, onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
