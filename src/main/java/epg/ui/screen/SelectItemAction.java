/*
 * Function0 that passes the captured DayItemVo to the selection callback when invoked, so a click
 * handler that takes no arguments can report which item was chosen; it returns Unit.
 */
package epg.ui.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.viewmodel.DayItemVo;

public final class SelectItemAction implements Function0 {
    public final Function1<DayItemVo, Unit> onSelect;
    public final DayItemVo item;

    public SelectItemAction(Function1<? super DayItemVo, Unit> onSelect, DayItemVo epgDayItem) {
        this.onSelect = (Function1<DayItemVo, Unit>) onSelect;
        this.item = epgDayItem;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.item);
        return Unit.INSTANCE;
    }
}
