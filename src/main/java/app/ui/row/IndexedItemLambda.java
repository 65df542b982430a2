/*
 * Turns a list position into a call of the RowItemKeyFactory block, passing the boxed position and
 * the ActionItem stored there.
 */
package app.ui.row;

import java.util.List;

import app.content.model.ActionItem;

import kotlin.jvm.functions.Function1;

// Applies the block to an index and the item at that index
public final class IndexedItemLambda implements Function1 {
    public final RowItemKeyFactory block;
    public final List items;

    public IndexedItemLambda(RowItemKeyFactory block, List items) {
        this.block = block;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        // The index must lie within items, or List.get throws; an element that is not an
        // ActionItem fails the cast.
        int index = ((Number) o).intValue();
        Integer valueOf = Integer.valueOf(index);
        return this.block.invoke(valueOf, (ActionItem) this.items.get(index));
    }
}
