/*
 * Maps an index to the simple class name of the ActionItem at that position, so every item of one
 * concrete class yields the same string.
 */
package app.ui.row;

import java.util.List;

import app.content.model.ActionItem;

import kotlin.jvm.functions.Function1;

public final class ItemClassNameMapper implements Function1 {
    public final List items;

    public ItemClassNameMapper(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        return ((ActionItem) this.items.get(((Number) indexArg).intValue())).getClass().getSimpleName();
    }
}
