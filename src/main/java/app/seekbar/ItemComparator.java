/*
 * Orders HighlightMarkVo items by ascending getTimestamp(); compareValues treats null as smaller
 * than any value, and other argument types throw ClassCastException.
 */
package app.seekbar;

import java.util.Comparator;

import app.slider.data.HighlightMarkVo;
import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        HighlightMarkVo result1=(HighlightMarkVo)a;
        HighlightMarkVo result2=(HighlightMarkVo)b;
        return ComparisonsKt.compareValues(result1.getTimestamp(),result2.getTimestamp());
    }
}
