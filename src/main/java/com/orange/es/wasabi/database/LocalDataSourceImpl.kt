/*
 * Serves channel, lineup and program data from a channel DAO and a program DAO. It maps entities
 * to the WAM model types on reads and back to entities on writes. Single-row and list lookups
 * follow one pattern: a null or empty DAO result becomes Result.Error with
 * DBException("EMPTY_RESULT"), and anything else is mapped and wrapped in Result.Success. Program
 * reads add a recording id through a second lookup per program, and program updates save a
 * timestamp through Persistence.
 */
package com.orange.es.wasabi.database

import analytics3.AnalyticsTracker
import analytics3.EventType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.database.model.ChannelEntity
import com.orange.es.wasabi.exception.DBException
import com.orange.es.wasabi.mapper.toChannelEntity
import com.orange.es.wasabi.mapper.toProgramEntity
import com.orange.es.wasabi.mapper.toWamChannel
import com.orange.es.wasabi.mapper.toWamLineUpItem
import com.orange.es.wasabi.mapper.toWamProgram
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMEpgItem
import com.orange.es.wasabi.model.WAMEpgProgram
import com.orange.es.wasabi.model.WAMLineUpItem
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.util.Result

/**
 * Holds no state beyond the two DAOs, so each call reads or writes the database afresh.
 */
class LocalDataSourceImpl(private val channelDao: ChannelDao, private val programDao: ProgramDao) :
    LocalDataSource {
    override fun updateChannelList(channels: List<WAMChannel>) {
        channelDao.updateChannels(channels.map { it.toChannelEntity() })
    }

    override fun addProgramList(programList: List<WAMProgram2>) {
        programDao.insertAll(programList.map { it.toProgramEntity() })
    }

    /**
     * Both null and an empty list count as missing. In that case the WASABI_CHANNEL_LIST_EMPTY
     * analytics event fires before the error is returned; among the list reads, only
     * getPlatformChannelListId does the same.
     */
    override fun getChannelList(): Result<List<WAMChannel>> {
        return with(channelDao.getChannelList()) {
            if (this.isNullOrEmpty()) {
                val tracker: AnalyticsTracker = WasABI.eventsHandler
                tracker.fireEvent(EventType.WASABI_CHANNEL_LIST_EMPTY)
                Result.Error(exception = DBException("EMPTY_RESULT"))
            } else {
                Result.Success(this.map { it.toWamChannel() })
            }
        }
    }

    override fun getChannelData(externalID: String): Result<WAMChannel> {
        return with(channelDao.getChannelData(externalID)) {
            if (this == null) {
                Result.Error(exception = DBException("EMPTY_RESULT"))
            } else {
                Result.Success(this.toWamChannel())
            }
        }
    }

    override fun getLineUpItems(): Result<List<WAMLineUpItem>> {
        return with(channelDao.getLineUpItems()) {
            if (this.isNullOrEmpty()) {
                Result.Error(exception = DBException("EMPTY_RESULT"))
            } else {
                Result.Success(this.map { it.toWamLineUpItem() })
            }
        }
    }

    override fun getLineUpItemsExtended(): Result<List<WAMLineUpItem>> {
        return with(channelDao.getExtendedLineUpItems()) {
            if (this.isNullOrEmpty()) {
                Result.Error(exception = DBException("EMPTY_RESULT"))
            } else {
                Result.Success(this.map { it.toWamLineUpItem() })
            }
        }
    }

    /**
     * The number is matched as the lineup channel number; no matching row gives EMPTY_RESULT.
     */
    override fun getChannelByNumber(number: Int): Result<WAMLineUpItem> {
        return with(channelDao.getLineUpItemByNumber(channelNumber = number)) {
            if (this == null) {
                Result.Error(exception = DBException("EMPTY_RESULT"))
            } else {
                Result.Success(this.toWamLineUpItem())
            }
        }
    }

    override fun getChannelLogo(externalChannelId: String): Result<String> {
        return with(channelDao.getChannelLogo(externalChannelId)) {
            if (this == null) {
                Result.Error(exception = DBException("EMPTY_RESULT"))
            } else {
                Result.Success(this)
            }
        }
    }

    /**
     * There is no Result wrapper here, so a database with no channels yields an empty list rather
     * than an error.
     */
    override fun getProgramGuide(): List<WAMEpgItem> {
        return channelDao.getProgramGuide().map {
            // Each channel's programs are ordered by startDate ascending; for example, starts 2000
            // and 1000 become 1000, 2000.
            val programs = with(it.programs) {
                this.sortedBy { program ->
                    program.startDate
                }
            }
            // Null channel flags become 0 and a null parental rating becomes -1, so a channel with
            // no rating gets prLevel -1.
            WAMEpgItem(
                externalID = it.channel.id,
                flags = it.channel.flags ?: 0,
                name = it.channel.name,
                rcNumber = it.channel.number,
                prLevel = it.channel.parentalRating ?: -1,
                subscribed = it.channel.isSubscribed,
                channelLogo = it.channel.logo,
                isFav = it.channel.isFav
            ).apply {
                // Each sorted program is copied field by field, with parentalLevel becoming
                // prLevel and imageUrl becoming imageURL.
                this.programs = programs.map { program ->
                    WAMEpgProgram(
                        programId = program.id,
                        name = program.name,
                        description = program.description,
                        flags = program.flags,
                        prLevel = program.parentalLevel,
                        endDate = program.endDate,
                        startDate = program.startDate,
                        imageURL = program.imageUrl
                    )
                }
            }
        }
    }

    override fun getFirstChannel(): Result<WAMChannel> {
        return with(channelDao.getFirstChannelData()) {
            if (this == null) {
                Result.Error(exception = DBException("EMPTY_RESULT"))
            } else {
                Result.Success(this.toWamChannel())
            }
        }
    }

    /**
     * The timestamp is saved only after updatePrograms returns, so if the DAO throws, the
     * previously stored time stays in place.
     */
    override fun updateProgramList(programList: List<WAMProgram2>, startDate: Long, endDate: Long) {
        programDao.updatePrograms(programList.map { it.toProgramEntity() }, startDate, endDate)
        Persistence.putLong("general_prefs", "epgLastExecutionTS", System.currentTimeMillis())
    }

    /**
     * Trims programs in two separate DAO calls, using startDate as the earlier bound and endDate
     * as the later one; this method adds no transaction around them.
     */
    override fun clearOutsidePrograms(startDate: Long, endDate: Long) {
        programDao.deleteAllBefore2(startDate)
        programDao.deleteAllAfter2(endDate)
    }

    override fun getChannelCategories(): Result<List<String>> {
        return with(channelDao.getChannelCategories()) {
            if (this.isNullOrEmpty()) {
                Result.Error(exception = DBException("EMPTY_RESULT"))
            } else {
                // Nulls are dropped only after the emptiness check. For example, [null, "Sports"]
                // gives ["Sports"], while [null] gives Success with an empty list.
                Result.Success(this.filterNotNull())
            }
        }
    }

    override fun deleteAllPrograms() {
        programDao.deleteAll2()
    }

    /**
     * The platform list ids are returned unmapped, and an empty result fires the same analytics
     * event as getChannelList.
     */
    override fun getPlatformChannelListId(): Result<List<String>> {
        return with(channelDao.getPlatformChannelList()) {
            if (this.isNullOrEmpty()) {
                val tracker: AnalyticsTracker = WasABI.eventsHandler
                tracker.fireEvent(EventType.WASABI_CHANNEL_LIST_EMPTY)
                Result.Error(exception = DBException("EMPTY_RESULT"))
            } else {
                Result.Success(this)
            }
        }
    }

    override fun setChannelFavorite(channelId: String, isFavorite: Boolean): Result<Unit> {
        // Only an affected-row count of exactly 1 counts as success; any other count, such as 0,
        // yields CHANNEL_NOT_FOUND.
        return if (channelDao.setChannelFav(channelId, isFavorite) == 1) Result.Success(Unit)
        else Result.Error(exception = DBException("CHANNEL_NOT_FOUND"))
    }

    override fun deleteAllEpgIntervals(): Boolean {
        // The delete either completes or throws, so reaching the return means it succeeded
        programDao.deleteAllEpgIntervals()
        return true
    }

    /**
     * Runs one getProgramWithRecordings query for each program in the window, so the cost grows
     * with the number of programs returned; recordingId stays null when no recording is linked.
     */
    override fun getProgramsBetween(channelIds: List<String>, startDate: Long, endDate: Long): List<WAMProgram2> {
        return programDao.getProgramsBetween2(channelIds, startDate, endDate).map {
            with(programDao.getProgramWithRecordings(it.id)) {
                it.toWamProgram().copy(recordingId = this?.recordings?.id)
            }
        }
    }

    override fun getProgramInfo(programId: String): Result<WAMProgram2> {
        return with(programDao.getProgramInfo(programId)) {
            if (this == null) {
                Result.Error(exception = DBException("EMPTY_RESULT"))
            } else {
                Result.Success(this.toWamProgram())
            }
        }
    }

    override fun getCurrentProgramForChannelNow(
        externalID: String,
        now: Long,
        refresh: Boolean
    ): Result<WAMProgram2> {
        // With refresh set, the database is not consulted and a bare Error with no exception is
        // returned.
        if (refresh) return Result.Error()
        val program = channelDao.getCurrentProgramForChannelNow(externalID, now)
        val programWithRecordings = programDao.getProgramWithRecordings(program?.id ?: "")
        return with(program) {
            if (this == null) {
                Result.Error(exception = DBException("EMPTY_RESULT"))
            } else {
                // recordingId comes from the linked recording when the lookup found one, otherwise
                // it is null.
                val wamProgram = this.toWamProgram().copy(recordingId = programWithRecordings?.recordings?.id)
                Result.Success(wamProgram)
            }
        }
    }

    /**
     * Unlike the other lineup reads, this returns the raw ChannelEntity without mapping it to a
     * model type.
     */
    override suspend fun getLineUpItemByLcn(lcn: Int): com.orange.es.wasabi.util.Result<ChannelEntity> {
        return with(channelDao.getChannelByLcn(lcn = lcn)) {
            if (this == null) {
                Result.Error(exception = DBException("EMPTY_RESULT"))
            } else {
                Result.Success(this)
            }
        }
    }

    override suspend fun getAllChannelsId(): List<String> {
        // A null id list from the DAO becomes an empty list, so this read has no error case.
        return channelDao.getExternalIdList().orEmpty()
    }
}
