/*
 * Orders highlights by ascending timestamp using compareValues, which places null timestamps
 * before non-null ones.
 */
package app.statistics.ui;

import java.util.Comparator;

import app.match.MatchStatisticsVO.HighlightVO;

import kotlin.comparisons.ComparisonsKt;

public final class ItemRankComparator<T> implements Comparator {

    @Override
    public final int compare(Object o, Object o2) {
        return ComparisonsKt.compareValues(((HighlightVO) o).getTimestamp(), ((HighlightVO) o2).getTimestamp());
    }
}
