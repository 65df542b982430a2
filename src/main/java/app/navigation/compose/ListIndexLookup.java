package app.navigation.compose;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListIndexLookup implements Function1 {
    public final ArrayList items;

    public ListIndexLookup(ArrayList items) {
        super();
        this.items = items;
    }

    // Reads the item at the index (failing when it is out of range) and always gives null.
    @Override
    public Object invoke(Object object0) {
        int index = ((Number) object0).intValue();
        this.items.get(index);
        return null;
    }
}
