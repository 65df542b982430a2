/*
 * Turns a list index into a value by fetching the element of items at that index and passing it to
 * mapper; an index outside items makes get throw.
 */
package app.downloads.ui;

import androidx.compose.foundation.text.u;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {
    public final u mapper;
    public final List items;

    public IndexedItemMapper(u mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        Object item = this.items.get(index);
        return this.mapper.invoke(item);
    }
}
