package com.orange.es.wasabi.database

import app.result2.Result2
import com.orange.es.wasabi.model.WamEpgInterval

/**
 * Interface for the local data source for EPG intervals
 */
interface IEpgIntervalsDataSource {

    /**
     * Fails when there is no interval with exactly these bounds, or when it has expired.
     */
    fun getEpgInterval(startDate: Long, endDate: Long): Result2<WamEpgInterval>

    /**
     * Removes every interval not lying inside the given range.
     */
    fun clearOutsideIntervals(startDate: Long, endDate: Long)

    fun createEpgInterval(epgInterval: WamEpgInterval)
}
