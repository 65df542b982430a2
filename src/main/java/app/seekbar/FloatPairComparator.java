/*
 * Orders kotlin Pair objects by their second component cast to Float; any other element type
 * throws ClassCastException during sorting.
 */
package app.seekbar;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class FloatPairComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Pair a=(Pair) first;
        Pair b=(Pair) second;

        return ComparisonsKt.compareValues((Float)a.getSecond(),(Float)b.getSecond());
    }
}
