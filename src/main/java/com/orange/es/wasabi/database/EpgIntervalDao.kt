/*
 * Room DAO that stores, finds and prunes epg_interval records by their start and end dates.
 */
package com.orange.es.wasabi.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.orange.es.wasabi.database.model.EpgIntervalEntity

@Dao
interface EpgIntervalDao {

    /**
     * Matches only exact bounds, so an enclosing interval is not found.
     */
    @Query("SELECT * FROM epg_interval WHERE start_date = :startDate AND end_date = :endDate")
    fun getEpgInterval(startDate: Long, endDate: Long): EpgIntervalEntity?

    @Query("DELETE FROM epg_interval WHERE end_date <= :timestamp")
    fun deleteAllBefore(timestamp: Long)

    @Query("DELETE FROM epg_interval WHERE start_date >= :timestamp")
    fun deleteAllAfter(timestamp: Long)

    @Query("DELETE FROM epg_interval WHERE start_date = :startDate AND end_date = :endDate")
    fun deleteByInterval(startDate: Long, endDate: Long)

    /**
     * With no conflict strategy, Room aborts on a key clash, which is why createEpgInterval
     * deletes a matching interval first.
     */
    @Insert
    fun addEpgInterval(epgInterval: EpgIntervalEntity)
}
