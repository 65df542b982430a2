/*
 * Function1 that takes a Number index, reads the element at that index from the held list and
 * returns null; get throws IndexOutOfBoundsException for indexes outside 0 to size-1.
 */
package epg.ui.screen;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemIndexLambda implements Function1 {
    // Selects which of the merged lookups this instance stands for.
    public final int variant;
    public final List items;

    public ItemIndexLambda(List items, int variant) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        switch (this.variant) {
            case 0:
                {
                    int index = ((Number) indexArg).intValue();
                    this.items.get(index);
                    return null;
                }
            default:
                {
                    // This branch casts the list to ArrayList before reading, so a list of any
                    // other class throws ClassCastException here.
                    int index = ((Number) indexArg).intValue();
                    ((ArrayList) this.items).get(index);
                    return null;
                }
        }
    }
}
