/*
 * Orders RangeEntry objects by their value using Kotlin's compareValues, which puts null before
 * non-null.
 */
package app.util.range;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        return ComparisonsKt.compareValues(((RangeEntry) obj).value, ((RangeEntry) other).value);
    }
}
