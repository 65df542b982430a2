/*
 * Holds the arguments of one pageTitleRow call and replays it when invoked, passing the Composer
 * it receives together with the stored items, count, callback and changed mask.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArrayListInvoker implements Function2 {

    public final ArrayList items;
    public final int count;


    public final Function1 callback;

    public final int changedFlags;

    public ArrayListInvoker(ArrayList items, int count, Function1 callback, int changedFlags) {
        this.items = items;
        this.count = count;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored mask gets its lowest bit set before updateChangedFlags. For example, a stored
        // 4 is sent as 5 and a stored 5 stays 5, so the rerun never gets the bit cleared.
        GenericHorizontalPagerKt.pageTitleRow(items, count, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
