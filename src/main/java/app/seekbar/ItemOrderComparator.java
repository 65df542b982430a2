/*
 * Sorts HighlightMarkVo items by ascending value of their timestamp field, compared with
 * compareValues; arguments of other types throw ClassCastException.
 */
package app.seekbar;

import java.util.Comparator;

import app.slider.data.HighlightMarkVo;
import kotlin.comparisons.ComparisonsKt;

public final class ItemOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        HighlightMarkVo a=(HighlightMarkVo)first;
        HighlightMarkVo b=(HighlightMarkVo)second;

        return ComparisonsKt.compareValues(a.timestamp, b.timestamp);
    }
}
