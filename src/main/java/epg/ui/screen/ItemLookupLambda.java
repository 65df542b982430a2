package epg.ui.screen;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Takes an index and reads the list at it but always returns null; a bad index throws
 * IndexOutOfBoundsException.
 */
public final class ItemLookupLambda implements Function1 {
    public final List items;

    public ItemLookupLambda(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.items.get(intValue);
        return null;
    }
}
