/*
 * Room DAO over two program tables: program_v2, mapped to ProgramEntity, and program, mapped to
 * RMProgram. Reads select programs whose time span overlaps an inclusive window, usually ordered
 * by channel and then start date. Window refreshes delete and then insert inside one @Transaction,
 * so both steps commit or fail together. Inserts use REPLACE, so a row with a conflicting key
 * overwrites the stored one.
 */
package com.orange.es.wasabi.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.orange.es.wasabi.database.model.ProgramEntity
import com.orange.es.wasabi.database.model.ProgramWithRecordingsDTO
import com.orange.es.wasabi.model.WAMProgramBroadcast
import com.orange.es.wasabi.rtv.model.RMProgram

@Dao
interface ProgramDao {

    //======================
    // NEW PROGRAM interface
    //======================
    @Transaction
    fun updatePrograms(programList: List<ProgramEntity>, startDate: Long, endDate: Long) {
        // The delete must run before the insert; in the reverse order it would remove rows just
        // written inside the window.
        deleteBetween2(startDate, endDate)
        insertAll(programList)
    }

    @Transaction
    @Query("SELECT * FROM program_v2 WHERE id= :id")
    fun getProgramWithRecordings(id: String): ProgramWithRecordingsDTO?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(programs: List<ProgramEntity>)

    /**
     * Overlap test with inclusive bounds. For a window 100 to 200, a program from 200 to 260 is
     * included because its start equals endTS.
     */
    @Query("SELECT * from program_v2 WHERE end_date >= :startTS AND start_date <= :endTS ORDER BY external_channel_id ASC, start_date ASC")
    fun getAllProgramsBetween(startTS: Long, endTS: Long): List<ProgramEntity>

    /**
     * Removes rows that start in [startDate, endDate) or end in [startDate, endDate]. For a window
     * 100 to 200: a row 150–300 matches the first test and a row 50–200 matches the second, but a
     * row 50–250 matches neither and is kept.
     */
    @Query("DELETE FROM program_v2 WHERE (start_date >= :startDate AND start_date < :endDate) OR (end_date BETWEEN :startDate AND :endDate)")
    fun deleteBetween2(startDate: Long, endDate: Long)

    @Query("DELETE FROM program_v2")
    fun deleteAll2()

    @Query("DELETE FROM program_v2 WHERE start_date >= :timestamp")
    fun deleteAllAfter2(timestamp: Long)

    @Query("DELETE FROM program_v2 WHERE end_date <= :timestamp")
    fun deleteAllBefore2(timestamp: Long)

    /**
     * The left joins add notification_id and recording_id, which are null when nothing matches. A
     * program with several matching notifications or recordings is returned once per match. An
     * empty channelIds list matches nothing.
     */
    @Query("SELECT p.*, n.id as notification_id, r.id as recording_id from program_v2 p LEFT JOIN notify_programs n ON p.id == n.program_id LEFT JOIN recordings_programs r ON p.id == r.external_program_id   WHERE p.external_channel_id IN (:channelIds) AND p.end_date >= :startTS AND p.start_date <= :endTS ORDER BY p.external_channel_id ASC, p.start_date ASC")
    fun getProgramsBetween2(channelIds: List<String>, startTS: Long, endTS: Long): List<ProgramEntity>

    /**
     * The aliases give the columns names that Room matches by name onto WAMProgramBroadcast.
     */
    @Query("SELECT image_url as image, name,  parental_level, description, series_season as seasonNumber, episode_id as episodeNumber, flags from program_v2 WHERE id IN (:programIdList)")
    fun getSearchedProgramsInfo(programIdList: List<String>): List<WAMProgramBroadcast>

    /**
     * Deletes the whole program_v2 row that has both ids, not just a column value.
     */
    @Query("DELETE FROM program_v2 WHERE recording_id = :recordingId AND id = :programId")
    fun removeRecordingId(programId: String, recordingId: Long)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM program_v2 WHERE id == :programId")
    fun getProgramInfo(programId: String): ProgramEntity?




    //=======================================
    // OLD PROGRAM interface
    //=======================================
    @Query("SELECT * FROM program WHERE external_channel_id = :channelExternalID AND end_date >= :timestamp ORDER BY start_date ASC LIMIT :count")
    fun getCountProgramsFrom(channelExternalID: String, timestamp: Long, count: Int): List<RMProgram>

    /**
     * Empties the epg_interval table with no condition.
     */
    @Query("DELETE FROM epg_interval")
    fun deleteAllEpgIntervals()

    /**
     * Uses a plain overlap test limited to the given channels, so unlike deleteBetween2 it also
     * removes programs that span the whole window.
     */
    @Query("DELETE FROM program WHERE external_channel_id IN (:channelList) AND end_date >= :startTs AND start_date <= :endTS")
    fun deleteBetween(channelList: List<String>, startTs: Long, endTS: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPrograms(programs: List<RMProgram>)

    @Transaction
    fun updateInterval(channelList: List<String>, programs: List<RMProgram>, startTs: Long, endTS: Long) {
        // Same delete-then-insert order as updatePrograms, inside one transaction.
        deleteBetween(channelList, startTs, endTS)
        insertPrograms(programs)
    }

    @Query("SELECT * from program WHERE external_channel_id = :channelExternalID ORDER BY start_date ASC")
    fun getPrograms(channelExternalID: String): List<RMProgram>

    @Query("SELECT * from program WHERE external_channel_id IN (:channelList) AND end_date >= :startTS AND start_date <= :endTS ORDER BY external_channel_id ASC, start_date ASC")
    fun getProgramsBetween(channelList: List<String>, startTS: Long, endTS: Long): List<RMProgram>

    @Query("DELETE FROM program WHERE end_date <= :timestamp")
    fun deleteAllBefore(timestamp: Long)

    @Query("DELETE FROM program WHERE start_date >= :timestamp")
    fun deleteAllAfter(timestamp: Long)

    @Query("DELETE FROM program")
    fun deleteAll()

    /**
     * Overload for a single channel; unlike the list version, it applies no ORDER BY.
     */
    @Query("SELECT * from program WHERE external_channel_id = :channelExternalID AND end_date >= :startTS AND start_date <= :endTS")
    fun getProgramsBetween(channelExternalID: String, startTS: Long, endTS: Long): List<RMProgram>

    @Query("SELECT * from program WHERE referenceProgramID = :referenceProgramID")
    fun getProgramByReferenceID(referenceProgramID: String): List<RMProgram>
}
