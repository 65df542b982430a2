package epg.ui.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.viewmodel.EpgDayItem;

/**
 * Binds a day item to the select callback, so a click reports that exact item.
 */
public final class SelectItemAction implements Function0 {
    public final Function1<EpgDayItem, Unit> onSelect;
    public final EpgDayItem item;

    public SelectItemAction(Function1<? super EpgDayItem, Unit> function1, EpgDayItem epgDayItem) {
        this.onSelect = (Function1<EpgDayItem, Unit>) function1;
        this.item = epgDayItem;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.item);
        return Unit.INSTANCE;
    }
}
