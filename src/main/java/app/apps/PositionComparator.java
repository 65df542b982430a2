/*
 * Orders WAMAppInfo items by their position. Kotlin's compareValues puts a null before any value,
 * and elements of any other type fail the cast.
 */
package app.apps;

import com.orange.es.wasabi.model.WAMAppInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PositionComparator<T> implements Comparator {
    @Override()
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((WAMAppInfo) a).getPosition(), ((WAMAppInfo) b).getPosition());
    }

    public PositionComparator() {
        super();
    }
}
