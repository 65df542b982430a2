/*
 * Serves channel, line-up and programme-guide data by combining a local store, two remote sources
 * and a store of cached EPG time intervals. Channel reads go to the local store and turn a failed
 * Result into an empty list or null, so callers never see the error. Guide reads first look for a
 * stored interval covering the requested range. If one exists, programmes are read locally; if
 * not, the remote list is fetched, stored with a new interval and then read back from the local
 * store. Deleting guide content clears programmes and intervals together so the interval cache
 * stays in step with the stored programmes.
 */
package com.orange.es.wasabi.repository.impl

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.database.IEpgIntervalsDataSource
import com.orange.es.wasabi.database.LocalDataSource
import com.orange.es.wasabi.mapper.toWamChannel
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMEpgItem
import com.orange.es.wasabi.model.WAMEpgStatusCode
import com.orange.es.wasabi.model.WAMLineUp
import com.orange.es.wasabi.model.WAMLineUpItem
import com.orange.es.wasabi.model.WAMProfileChannel
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.model.WamEpgInterval
import com.orange.es.wasabi.remote.ChannelsRemoteDataSource
import com.orange.es.wasabi.remote.GetProgramListDataSource
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.notNull
import com.orange.es.wasabi.util.getOrElse
import com.orange.es.wasabi.util.getOrNull
import com.orange.es.wasabi.util.isSuccess
import com.orange.es.wasabi.util.mapOrNull
import app.result2.fold
import app.result2.getOrElse
import java.util.TimeZone

internal class ChannelRepositoryImpl(
    private val local: LocalDataSource,
    private val remote: ChannelsRemoteDataSource,
    private val remoteProgram: GetProgramListDataSource,
    private val intervals: IEpgIntervalsDataSource,
) : ChannelRepository {

    /**
     * The flag only chooses which local query runs; either failure yields an empty list.
     */
    override fun getLiveChannelsInfo(extendedInfo: Boolean): List<WAMLineUpItem> =
        local.run { if (extendedInfo) getLineUpItemsExtended() else getLineUpItems() }.getOrNull(default = listOf())

    override fun getLiveChannelsExtendedInfo(): List<WAMLineUpItem> =
        local.getLineUpItemsExtended().getOrNull(default = listOf())

    override suspend fun getProfileChannelList(): List<WAMProfileChannel> =
        remote.getProfileChannelList().getOrNull(default = listOf())

    override fun getPlatformChannelIdList(): List<String> =
        local.getPlatformChannelListId().getOrNull(default = listOf())

    override fun getChannelList(): List<WAMChannel> =
        local.getChannelList().getOrNull(default = listOf())

    override fun getFirstChannelData(): WAMChannel? = local.getFirstChannel().getOrNull(default = null)

    override fun getChannelData(externalID: String): WAMChannel? =
        local.getChannelData(externalID).getOrNull(default = null)

    /**
     * The local item is mapped with toWamChannel, so a failed lookup or a missing item gives null.
     */
    override suspend fun getLineUpItemByLcn(lcn: Int): WAMChannel? =
        local.getLineUpItemByLcn(lcn).mapOrNull { it?.toWamChannel() }

    /**
     * Reports only whether the local write succeeded.
     */
    override fun setChannelFavorite(channelId: String, isFavorite: Boolean) =
        local.setChannelFavorite(channelId, isFavorite).isSuccess

    override fun getChannelCategories(): List<String> =
        local.getChannelCategories().getOrNull(default = listOf())

    override fun getChannelDataByNumber(number: Int): WAMLineUpItem? =
        local.getChannelByNumber(number).getOrNull(default = null)

    override fun getChannelLogo(externalChannelId: String): String =
        local.getChannelLogo(externalChannelId).getOrNull(default = "")

    override fun updateChannelList(channels: List<WAMChannel>) {
        Result.Success(Unit).apply { local.updateChannelList(channels) }
    }

    override fun getProgramGuide(): List<WAMEpgItem> = local.getProgramGuide()

    override suspend fun getProgramsBetweenPlayer(
        currentChannelId: List<String>,
        startDate: Long,
        endDate: Long
    ): MutableList<WAMProgram2> = local.getProgramsBetween(currentChannelId, startDate, endDate).toMutableList()

    override fun deleteAllPrograms() {
        local.deleteAllPrograms()
    }

    /**
     * Returns true only when the platform channel id list loads and the remote fetch succeeds; the
     * fetch uses only startDate, while endDate bounds the stored interval and programme update.
     */
    override suspend fun updateEPG(startDate: Long, endDate: Long): Boolean {
        // The channel id list is only a gate: its value is discarded, and a failure returns false
        // before any network call.
        local.getPlatformChannelListId().getOrElse {
            return false
        }
        val data = remoteProgram.getProgramList(startDate)
        return when (data) {
            is Result.Success -> {
                // Only a successful fetch records the interval, so a failed download leaves the
                // range uncached and later reads retry it.
                intervals.createEpgInterval(
                    WamEpgInterval(
                        0L,
                        startDate = startDate,
                        endDate = endDate,
                        expireDate = System.currentTimeMillis() + (WasABI.wamConfig.verticalEPGService.cacheExpireTime
                            ?: 21600000L)
                    )
                )
                local.updateProgramList(data.data, startDate, endDate)
                true
            }

            is Result.Error -> false
        }
    }

    private suspend fun getProgramListRemote(
        channelIds: List<String>,
        startDate: Long,
        endDate: Long,
        intervalDuration: Long? = null
    ): List<WAMProgram2> {
        // intervalDuration is passed through to the remote fetch and may be null.
        val programListResult = remoteProgram.getProgramList(startDate, intervalDuration)
        return when (programListResult) {
            is Result.Error -> listOf()
            is Result.Success -> {
                // Only a successful fetch records the interval here, as in updateEPG, so a failed
                // fetch leaves the range uncached and it is retried on the next call.
                intervals.createEpgInterval(
                    WamEpgInterval(
                        0L,
                        startDate = startDate,
                        endDate = endDate,
                        expireDate = System.currentTimeMillis() + (WasABI.wamConfig.verticalEPGService.cacheExpireTime
                            ?: 21600000L)
                    )
                )
                local.updateProgramList(programListResult.data, startDate, endDate)
                // The result is reread from the local store, filtered to channelIds, so it
                // reflects what was stored rather than the raw download.
                local.getProgramsBetween(channelIds, startDate, endDate)
            }
        }
    }

    override suspend fun updateIntervalProgramInfo(
        channelIds: List<String>,
        startDate: Long,
        endDate: Long,
        intervalDuration: Long?
    ) {
        // Fetches only when no interval covers the range; the fetched list is discarded, since the
        // call is made for its side effect of filling the cache.
        intervals.getEpgInterval(startDate = startDate, endDate = endDate).getOrElse {
            getProgramListRemote(channelIds, startDate, endDate, intervalDuration)
        }
    }

    override suspend fun getProgramInfo(
        programId: String,
        refresh: Boolean,
        filteredDeleted: Boolean,
        channelId: String?
    ): WAMProgram2 {
        // refresh skips the local copy; otherwise the remote is asked only when the local lookup
        // fails.
        if (refresh)
            return getRemoteProgramInfo(programId, filteredDeleted, channelId)
        return local.getProgramInfo(programId).getOrElse {
            getRemoteProgramInfo(programId, filteredDeleted, channelId)
        }
    }

    override suspend fun getSceneLineUpElements(lineUp: WAMLineUp): WasABIResponse<WAMLineUp, WAMEpgStatusCode> {
        // This response is returned as is on any failure and is reused, with its status and error
        // flag overwritten, as the success response.
        val error = WasABIResponse.onError(lineUp, WAMEpgStatusCode.STATUS_UNDEFINED, WasABIBasicResponse(true))
        val lineUpItemList = arrayListOf<WAMLineUpItem>()
        when (val lineUpItems = local.getLineUpItems()) {
            is Result.Error -> {
                // Fallback when the local line-up fails: each of the three steps below returns the
                // undefined-status error on failure.
                val channelListId = local.getPlatformChannelListId().getOrElse {
                    return error
                }
                // Drops the milliseconds, so 12,345 becomes 12,000.
                val currentTime = System.currentTimeMillis().let { it - (it % 1000) }
                val programList = remoteProgram.getProgramList(currentTime).getOrElse {
                    return error
                }
                val channelList = local.getChannelList().getOrElse {
                    return error
                }

                // Each programme is paired with the channel whose id equals its externalChannelId;
                // programmes without a matching channel are dropped.
                for (program in programList) {
                    channelList.find { channel -> channel.id == program.externalChannelId }.notNull { channel ->
                        lineUpItemList.add(WAMLineUpItem(channel, program))
                    }
                }
                lineUp?.elements = lineUpItemList
            }

            is Result.Success -> lineUpItemList.addAll(lineUpItems.data)
        }

        // A list of zero or one item is left as it is.
        if (lineUpItemList.size > 1) {
            lineUpItemList.sortWith(ChannelRepositoryImplGetSceneLineUpElementsInlinedSortByClosure<WAMLineUpItem>())
        }
        for (lineUpItem in lineUpItemList) {
            // Every item gets the same fixed aspect ratio, whichever branch built the list.
            lineUpItem.aspectRatio = 1.77F
        }
        lineUp?.elements = lineUpItemList
        error.requestStatus = WAMEpgStatusCode.STATUS_SUCCESS
        error.hasError = false
        return error
    }


    override suspend fun getCurrentProgramForChannelNow(
        channelId: String,
        now: Long,
        intervalDuration: Long?,
        forceRefresh:Boolean
    ): WAMProgram2 {
        // A local miss reloads the current interval and then retries locally without forceRefresh;
        // if that also fails, an empty WAMProgram2 is returned.
        return local.getCurrentProgramForChannelNow(channelId, now, forceRefresh).getOrElse {
            updateCurrentProgramInterval(intervalDuration, forceRefresh)
            local.getCurrentProgramForChannelNow(channelId, now).getOrElse { WAMProgram2() }
        }
    }

    // Loads the interval of the given duration that contains the current local time
    private suspend fun updateCurrentProgramInterval(intervalDuration: Long?, forceRefresh: Boolean) = intervalDuration
        .let {
            // The duration is the argument, else the configured window, else the day-by-day
            // rounding value.
            it ?: WasABI.wamConfig.verticalEPGService.windowMSec ?: WasABI.wamConfig.epgConfig.dayByDayRoundMSec
        }
        .let { duration ->
            val start = System.currentTimeMillis().run { this - (this + TimeZone.getDefault().getOffset(this)) % duration }
            // The original, possibly null, intervalDuration is passed on, not the resolved
            // duration.
            getProgramsBetween(getPlatformChannelIdList(), start, start + duration, intervalDuration, forceRefresh)
        }

    override fun deleteOutsideEpgContents(startDate: Long, endDate: Long) {
        // Programmes and intervals are cleared together so no interval claims a range whose
        // programmes are gone.
        local.clearOutsidePrograms(startDate, endDate)
        intervals.clearOutsideIntervals(startDate, endDate)
    }

    private suspend fun getRemoteProgramInfo(
        programId: String,
        filteredDeleted: Boolean,
        channelId: String?
    ): WAMProgram2 = remote.getProgramInfo(programId, filteredDeleted, channelId)
        .getOrNull(default = WAMProgram2("-1", "", "", 0, 0, 0L, 0L, "", "", "", emptyList()))


    /**
     * Removing every interval makes later guide reads fetch from the remote again.
     */
    override fun restoreEpgIntervalBeforeDttSearch() = local.deleteAllEpgIntervals()

    override suspend fun getProgramsBetween(
        channelIds: List<String>,
        startDate: Long,
        endDate: Long,
        intervalDuration: Long?,
        forceRefresh: Boolean
    ): MutableList<WAMProgram2> {
        // forceRefresh ignores any cached interval and always fetches.
        if (forceRefresh)
            return getProgramListRemote(channelIds, startDate, endDate, intervalDuration).toMutableList()
        return intervals.getEpgInterval(startDate, endDate)
            .fold({ interval ->
                local.getProgramsBetween(channelIds, interval.startDate, interval.endDate)
            }, {
                getProgramListRemote(channelIds, startDate, endDate, intervalDuration)
            }).toMutableList()
    }

}
