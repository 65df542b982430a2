/*
 * Restart lambda that calls DaysModalKt.DaysModal again with the captured modifier, item list,
 * enabled flag, and click and change callbacks. Invoke casts its second argument to Integer, which
 * throws if the argument is not one, and then ignores it in favour of the flags stored at
 * construction.
 */
package epg.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListContentLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final List items;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onChange;
    public final int changedFlags;

    public ItemListContentLambda(Modifier.Companion companion, List list, boolean z, Function0 function0, Function1 function1, int i) {
        this.modifier = companion;
        this.items = list;
        this.enabled = z;
        this.onClick = function0;
        this.onChange = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0, the force bit, on the stored mask, and updateChangedFlags adjusts the result
        // before the call; for example, a stored 0 is passed as updateChangedFlags(1).
        int i = this.changedFlags | 1;
        Function0 function0 = this.onClick;
        Function1 function1 = this.onChange;
        DaysModalKt.DaysModal(this.modifier, this.items, this.enabled, function0, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
