/*
 * Looks up an item by index in a stored list and always returns null; the item itself is
 * discarded.
 */
package ui.components.generic;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {

    public final ArrayList items;

    public ListItemGetter(ArrayList items) {
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Void invoke(int it) {
        // ArrayList.get still runs, so an index outside 0 to size minus 1 throws
        // IndexOutOfBoundsException.
        this.items.get(it);
        return null;
    }
}
