/*
 * Orders ExtendedItem objects by ascending priority through compareValues, which puts a null
 * priority before any non-null one.
 */
package app.home.viewmodel;

import app.content.model.ExtendedItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriorityComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(((ExtendedItem) o).getPriority(), ((ExtendedItem) o1).getPriority());
    }
}
