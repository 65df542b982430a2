package app.channels2;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Both modes fetch the item only for its side effect: an out-of-range index throws
 * IndexOutOfBoundsException; the result is always null.
 */
public final class ListItemGetter implements Function1 {
    public final int mode;
    public final List items;

    public ListItemGetter(List items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        // Both modes look up the item at the given index and return null
        switch (mode) {
            case 0:
                this.items.get(((Number) indexArg).intValue());
                return null;
            default:
                this.items.get(((Number) indexArg).intValue());
                return null;
        }
    }
}
