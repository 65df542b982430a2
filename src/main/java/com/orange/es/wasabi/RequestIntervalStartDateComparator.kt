/*
 * Compares request intervals by start date alone, giving ascending order when sorting.
 */
package com.orange.es.wasabi

import com.orange.es.wasabi.rtv.RequestInterval

class RequestIntervalStartDateComparator<T> : Comparator<RequestInterval> {

    override fun compare(requestInterval: RequestInterval, other: RequestInterval): Int {
        // compareValues ranks a null start date below any non-null one.
        return compareValues(requestInterval.startDate, other.startDate)
    }
}
