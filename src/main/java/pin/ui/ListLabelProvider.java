/*
 * Produces a value from a captured list, chosen by mode. Mode 0 passes the list to CollectionsKt.r
 * with an empty string and a ViewModelModuleSwitchLambda(7); any other mode returns the list's
 * size.
 */
package pin.ui;

import androidx.compose.animation.core.ViewModelModuleSwitchLambda;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ListLabelProvider implements Function0 {
    public final int mode;
    public final List list;

    public ListLabelProvider(List list, int i) {
        this.mode = i;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                List list = this.list;
                return CollectionsKt.r((Iterable) list, "", (CharSequence) null, (CharSequence) null, 0, new ViewModelModuleSwitchLambda(7), 30);
            default:
                // Example: a three-element list gives Integer 3, and an empty list gives 0.
                return Integer.valueOf(this.list.size());
        }
    }
}
