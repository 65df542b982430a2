package app.statistics.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads the list element at the given index and always yields null.
 */
public final class ListItemGetter implements Function1 {
    public final List items;

    public ListItemGetter(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Number; it is used as the list index.
        int index = ((Number) o).intValue();
        // An index outside the list throws here; the element itself is discarded.
        items.get(index);
        return null;
    }
}
