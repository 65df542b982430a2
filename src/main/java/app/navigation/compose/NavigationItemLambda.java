/*
 * Calls CastAppearancesRow again for one navigation row, using its captured row value, selection
 * flag, callback and changed flags on the composer it receives. The incoming changed value is read
 * as a number and ignored.
 */
package app.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.NavigationRowVO;

public final class NavigationItemLambda implements Function2 {
    public final NavigationRowVO item;
    public final boolean selected;
    public final Function1 onSelect;
    public final int changedFlags;

    public NavigationItemLambda(NavigationRowVO item, boolean selected, Function1 onSelect, int changedFlags) {
        super();
        this.item = item;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        ((Number) object1).intValue();
        int changedType = this.changedFlags;
        // Setting the lowest bit on the stored flags before updateChangedFlags is the same step
        // NavigationContentLambda takes for single items.
        SearchContentRowsKt.CastAppearancesRow(this.item, this.selected, this.onSelect, ((Composer) object0)
                , RecomposeScopeImplKt.updateChangedFlags(changedType | 1));
        return Unit.INSTANCE;
    }
}
