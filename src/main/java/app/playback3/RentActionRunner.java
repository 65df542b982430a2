/*
 * Click action for a rent option. It reports the rent action to onItemSelected and then calls
 * onRentClick with the string "rent".
 */
package app.playback3;

import app.vps.DetailAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RentActionRunner implements Function0 {
    public final Function1 onItemSelected;
    public final DetailAction.NavigationAction.RentAction item;

    public final Function1 onRentClick;

    public RentActionRunner(final Function1 onItemSelected, final DetailAction.NavigationAction.RentAction item, final Function1 onRentClick) {
        this.onItemSelected = onItemSelected;
        this.item = item;
        this.onRentClick = onRentClick;
    }

    @Override
    public final Object invoke() {
        // Selection is reported before the rent click, so the first callback sees the item before
        // the second one runs.
        this.onItemSelected.invoke(this.item);
        this.onRentClick.invoke("rent");
        return Unit.INSTANCE;
    }
}
