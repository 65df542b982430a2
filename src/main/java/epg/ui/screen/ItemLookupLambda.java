/*
 * Function1 that reads the list element at the given Number index and returns null; an index out
 * of range throws IndexOutOfBoundsException.
 */
package epg.ui.screen;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemLookupLambda implements Function1 {
    public final List items;

    public ItemLookupLambda(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        this.items.get(index);
        return null;
    }
}
