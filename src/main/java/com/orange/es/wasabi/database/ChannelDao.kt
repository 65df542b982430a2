/*
 * Room DAO over channel_v2, its programs in program_v2 and an older program table. It serves the
 * enabled channel lineup, guide rows and per-channel schedules, and it sets a channel's favourite
 * and locked flags. Most channel reads keep only is_enabled = 1 rows ordered by number, while id
 * lists, user config, logos and categories also see disabled channels. Program reads test
 * start_date and end_date against a time or window, with now defaulting to the current clock.
 */
package com.orange.es.wasabi.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.orange.es.wasabi.database.model.ChannelEntity
import com.orange.es.wasabi.database.model.ChannelUserConfigEntity
import com.orange.es.wasabi.database.model.EPGEntity
import com.orange.es.wasabi.database.model.LineUpItemEntity
import com.orange.es.wasabi.database.model.ProgramEntity

@Dao
interface ChannelDao {

    /**
     * Runs as one transaction, so everything Room reads to build each EPGEntity comes from one
     * consistent database state.
     */
    @Transaction
    @Query("SELECT * FROM channel_v2 WHERE is_enabled = 1 ORDER BY number")
    fun getProgramGuide(): List<EPGEntity>

    /**
     * REPLACE overwrites a stored channel with a clashing key instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(channels: List<ChannelEntity>)

    @Query("DELETE FROM channel_v2")
    fun deleteAll()

    @Query(
        "SELECT p.*, n.id as notification_id, r.id as recording_id from program_v2 p LEFT JOIN notify_programs n "
            + "ON p.id == n.program_id LEFT JOIN recordings_programs r ON p.id == r.external_program_id  "
            + "WHERE p.external_channel_id IN (:channelIds) AND p.end_date >= :startTS AND p.start_date <= :endTS ORDER BY p.external_channel_id ASC, p.start_date ASC"
    )
    @Transaction
    fun updateChannels(channels: List<ChannelEntity>) {
        // Clearing first leaves exactly the given channels, whereas insertAll alone would keep
        // channels missing from the list.
        deleteAll()
        insertAll(channels)
    }

    /**
     * Null both when no channel has this id and when that channel is disabled.
     */
    @Query("SELECT * FROM channel_v2 WHERE id = :externalID AND is_enabled = 1")
    fun getChannelData(externalID: String): ChannelEntity?

    @Query("SELECT * FROM channel_v2 WHERE is_enabled = 1 ORDER BY number LIMIT 1")
    fun getFirstChannelData(): ChannelEntity?

    @Query("SELECT * FROM channel_v2 WHERE is_enabled = 1 ORDER BY number")
    fun getChannelList(): List<ChannelEntity>?

    @Query("SELECT id FROM channel_v2 WHERE is_from_platform == 1 AND is_enabled = 1 ORDER BY number")
    fun getPlatformChannelIdList(): List<String>?

    @Query("SELECT id FROM channel_v2 WHERE is_from_platform == 1 AND is_enabled = 1")
    fun getPlatformChannelList(): List<String>?

    @Query("SELECT id FROM channel_v2")
    fun getExternalIdList(): List<String>?

    @Query("SELECT * FROM channel_v2 WHERE number = :lcn AND is_enabled = 1")
    suspend fun getChannelByLcn(lcn: Int): ChannelEntity?

    @Query(
        "SELECT c.channel_name, c.channel_short_name, c.tdt_id as tdt_id, c.id as external_channel_id, c.category, c.parental_rating as channel_parental_rating, c.logo, c.number, c.is_subscribed, "
            + "c.is_favorite, c.is_locked,  c.flags, c.is_from_platform, c.nrs_id, c.slg, c.lcn, c.original_network, c.service_id, c.transport_stream_id, "
            + "c.source_type, c.is_finger_print, p.id as program_id, p.name, p.start_date, p.end_date, p.parental_level as program_parental_level FROM channel_v2 as c LEFT JOIN program_v2 as p "
            + "ON c.id = p.external_channel_id AND p.end_date >= :now AND p.start_date <= :now WHERE c.is_enabled = 1 "
            + "ORDER BY c.number ASC",
    )
    /**
     * The time test sits in the LEFT JOIN's ON clause, so a channel with nothing airing still
     * appears once with null program columns. At now 20:30, a 20:00–21:00 program fills the row.
     */
    fun getLineUpItems(now: Long = System.currentTimeMillis()): List<LineUpItemEntity>?

    @Query(
        "SELECT c.channel_name, c.channel_short_name, c.tdt_id as tdt_id, c.id as external_channel_id, c.category, c.parental_rating as channel_parental_rating, c.logo, c.number, c.is_subscribed, "
            + "c.is_favorite, c.is_locked, c.flags, c.is_from_platform, c.nrs_id, c.slg, c.lcn, c.original_network, c.service_id, c.transport_stream_id, "
            + "c.source_type,c.is_finger_print, p.id as program_id, p.name, p.image_url as program_image, p.start_date, p.end_date, p.parental_level as program_parental_level, "
            + "(SELECT p2.name FROM program_v2 as p2 WHERE p2.start_date >= p.end_date AND p2.external_channel_id = p.external_channel_id ORDER BY p2.start_date ASC, p2.id ASC LIMIT 1) as next_program, "
            + "(SELECT p2.start_date FROM program_v2 as p2 WHERE p2.start_date >= p.end_date AND p2.external_channel_id = p.external_channel_id ORDER BY p2.start_date ASC, p2.id ASC LIMIT 1) as next_start_date, "
            + "(SELECT p2.end_date FROM program_v2 as p2 WHERE p2.start_date >= p.end_date AND p2.external_channel_id = p.external_channel_id ORDER BY p2.start_date ASC, p2.id ASC LIMIT 1) as next_end_date "
            + "FROM channel_v2 as c LEFT JOIN program_v2 as p "
            + "ON c.id = p.external_channel_id AND p.end_date >= :now AND p.start_date <= :now  WHERE c.is_enabled = 1  "
            + "ORDER BY c.number ASC",
    )
    /**
     * Each subquery picks the earliest program on the same channel starting at or after the
     * current one ends, with ties going to the lower id. With a current program of 20:00–21:00 and
     * later ones at 21:00 and 22:00, it picks the 21:00 one. With no current program, end_date is
     * null and the next_ columns are null.
     */
    fun getExtendedLineUpItems(now: Long = System.currentTimeMillis()): List<LineUpItemEntity>?

    @Query(
        "SELECT c.channel_name, c.channel_short_name, c.tdt_id as tdt_id, c.id as external_channel_id, c.category, c.parental_rating as channel_parental_rating, c.logo, c.number, c.is_subscribed, "
            + "c.is_favorite, c.is_locked, c.flags, c.is_from_platform, c.nrs_id, c.slg, c.lcn, c.original_network, c.service_id, c.transport_stream_id, "
            + "c.source_type,c.is_finger_print, p.id as program_id, p.name, p.start_date, p.end_date, p.parental_level as program_parental_level FROM channel_v2 as c LEFT JOIN program_v2 as p "
            + "ON c.id = p.external_channel_id AND p.end_date >= :now AND p.start_date <= :now WHERE c.is_enabled = 1 AND c.number = :channelNumber "
            + "ORDER BY c.number ASC",
    )
    /**
     * Because now is declared before channelNumber, callers relying on its default must pass
     * channelNumber by name.
     */
    fun getLineUpItemByNumber(now: Long = System.currentTimeMillis(), channelNumber: Int): LineUpItemEntity?

    @Query("SELECT COUNT(referenceProgramId) FROM program as p WHERE p.end_date >= :now AND p.start_date <= :now")
    fun getProgramsCount(now: Long = System.currentTimeMillis()): Long

    /**
     * A program is kept if it overlaps the window, so one running 23:30–00:30 is included for a
     * window ending 23:59.
     */
    @Query("SELECT * FROM program_v2 WHERE external_channel_id = :channelId AND end_date >= :startDate AND start_date <= :endDate ORDER BY start_date ASC")
    fun getTodayProgramsForChannel(channelId: String, startDate: Long, endDate: Long): List<ProgramEntity>?

    @Query(
        "SELECT referenceProgramId as id, name, description, flags, parental_level, start_date, end_date, image_url, external_channel_id, " +
            "series_season, episode_id FROM program WHERE external_channel_id = :channelExternalID AND end_date >= :now "
            + "ORDER BY start_date ASC LIMIT :programCount",
    )
    /**
     * Reads the older program table with referenceProgramId returned as id. end_date >= now keeps
     * the airing program first.
     */
    fun getEpgPrograms(channelExternalID: String, programCount: Int?, now: Long = System.currentTimeMillis()): List<ProgramEntity>

    @Query("SELECT referenceProgramId as id, name, description, flags, parental_level, end_date, start_date, image_url, external_channel_id, " +
        "series_season, episode_id FROM program WHERE external_channel_id = :channelExternalID " +
        "ORDER BY start_date ASC")
    /**
     * Has no time filter, so finished programs are returned too.
     */
    fun getEpgPrograms(channelExternalID: String): List<ProgramEntity>?

    @Query("SELECT p.*, r.id as recording_id FROM program_v2 p LEFT JOIN recordings_programs r ON p.id == r.external_program_id WHERE p.external_channel_id = :channelId AND p.end_date >= :now AND p.start_date <= :now ORDER BY p.start_date ASC LIMIT 1")
    fun getCurrentProgramForChannelNow(channelId: String, now: Long): ProgramEntity?

    @Query("UPDATE channel_v2 SET is_locked = :isLocked WHERE id= :externalChannelId")
    fun setChannelLocked(externalChannelId: String, isLocked: Boolean): Int

    /**
     * Returns the count of changed rows, so 0 means no channel has that id. Disabled channels are
     * updated as well.
     */
    @Query("UPDATE channel_v2 SET is_favorite = :isFav WHERE id = :externalChannelId")
    fun setChannelFav(externalChannelId: String, isFav: Boolean): Int

    /**
     * Sets both flags in one UPDATE and returns the affected row count.
     */
    @Query("UPDATE channel_v2 SET is_favorite = :isFav, is_locked = :isLocked WHERE id = :externalChannelId")
    fun updateChannelConfig(externalChannelId: String, isFav: Boolean, isLocked: Boolean): Int

    /**
     * Includes disabled channels, with id returned as external_channel_id.
     */
    @Query("SELECT id as external_channel_id, is_favorite, is_locked FROM channel_v2")
    fun getChannelsUserConfig(): List<ChannelUserConfigEntity>

    /**
     * Null when no channel has this id or its logo is null.
     */
    @Query("SELECT logo FROM channel_v2 WHERE id = :externalID")
    fun getChannelLogo(externalID: String): String?

    @Query("SELECT DISTINCT(category) FROM channel_v2 ORDER BY category ASC")
    fun getChannelCategories(): List<String?>?
}
