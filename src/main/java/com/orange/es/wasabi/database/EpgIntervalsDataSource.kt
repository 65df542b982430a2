/*
 * Keeps one record per exact interval by replacing any record with the same bounds. It prunes
 * records outside a window and returns a record only until it expires.
 */
package com.orange.es.wasabi.database

import app.result2.Result2
import com.orange.es.wasabi.mapper.toEpgIntervalEntity
import com.orange.es.wasabi.mapper.toWamEpgInterval
import com.orange.es.wasabi.model.WamEpgInterval

/**
 * Implementation of the EPG intervals data source
 */
class EpgIntervalsDataSource(private val dao: EpgIntervalDao) : IEpgIntervalsDataSource {
    /**
     * For window 100–200, an interval 50–100 is deleted because it ends at 100, 90–150 is kept,
     * and 200–250 is deleted.
     */
    override fun clearOutsideIntervals(startDate: Long, endDate: Long) {
        dao.deleteAllBefore(startDate)
        dao.deleteAllAfter(endDate)
    }

    override fun createEpgInterval(epgInterval: WamEpgInterval) {
        dao.deleteByInterval(epgInterval.startDate, epgInterval.endDate)
        dao.addEpgInterval(epgInterval.toEpgIntervalEntity())
    }

    override fun getEpgInterval(startDate: Long, endDate: Long): Result2<WamEpgInterval> {
        // The return inside let exits the function with Success; an expired record or a missing
        // one gives Failure.
        return dao.getEpgInterval(startDate, endDate)?.let { epgInterval ->
            if (System.currentTimeMillis() <= epgInterval.expireDate) {
                return Result2.Success(epgInterval.toWamEpgInterval())
            }
            Result2.Failure()
        } ?: Result2.Failure()
    }
}
