/*
 * Declares the channel and programme-guide contract: channel lookups by LCN, number or external
 * id, channel lists, categories and logos, and fetching, updating and deleting programme data by
 * time range. Members marked suspend must be called from a coroutine, and the rest are plain
 * calls. Nullable returns mean a lookup can find nothing, so callers must handle null.
 */
package com.orange.es.wasabi.repository

import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMEpgItem
import com.orange.es.wasabi.model.WAMEpgStatusCode
import com.orange.es.wasabi.model.WAMLineUp
import com.orange.es.wasabi.model.WAMLineUpItem
import com.orange.es.wasabi.model.WAMProfileChannel
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.util.WasABIResponse

interface ChannelRepository {
    /**
     * Returns a nullable channel, so callers must handle the case where no channel has the given
     * LCN.
     */
    suspend fun getLineUpItemByLcn(lcn: Int): WAMChannel?
    fun getFirstChannelData(): WAMChannel?
    fun getLiveChannelsExtendedInfo(): List<WAMLineUpItem>?
    fun getLiveChannelsInfo(extendedInfo: Boolean): List<WAMLineUpItem>?
    suspend fun getCurrentProgramForChannelNow(
        channelId: String,
        now: Long,
        intervalDuration: Long? = null,
        forceRefresh: Boolean = false
    ): WAMProgram2?
    suspend fun getSceneLineUpElements(
        lineUp: WAMLineUp,
    ): WasABIResponse<WAMLineUp, WAMEpgStatusCode>
    fun getChannelDataByNumber(number: Int): WAMLineUpItem?
    fun updateChannelList(channels: List<WAMChannel>)
    fun getChannelList(): List<WAMChannel>
    fun getProgramGuide(): List<WAMEpgItem>
    /**
     * Returns a Boolean, so callers can tell whether the favourite change was applied.
     */
    fun setChannelFavorite(channelId: String, isFavorite: Boolean): Boolean
    suspend fun getProfileChannelList(): List<WAMProfileChannel>
    fun getChannelLogo(externalChannelId: String): String
    fun getChannelCategories(): List<String>
    fun restoreEpgIntervalBeforeDttSearch(): Boolean
    fun deleteOutsideEpgContents(startDate: Long, endDate: Long)
    fun deleteAllPrograms()
    fun getChannelData(externalID: String): WAMChannel?
    fun getPlatformChannelIdList(): List<String>
    /**
     * By default refresh is off, filteredDeleted is on and no channel id is given. A null result
     * must be handled by callers.
     */
    suspend fun getProgramInfo(
        programId: String,
        refresh: Boolean = false,
        filteredDeleted: Boolean = true,
        channelId: String? = null
    ): WAMProgram2?
    suspend fun getProgramsBetween(
        channelIds: List<String>,
        startDate: Long,
        endDate: Long,
        intervalDuration: Long? = null,
        forceRefresh: Boolean = false
    ): MutableList<WAMProgram2>
    /**
     * Takes only channel ids and a time range, without the interval and refresh options that
     * getProgramsBetween has.
     */
    suspend fun getProgramsBetweenPlayer(
        currentChannelId: List<String>,
        startDate: Long,
        endDate: Long
    ): MutableList<WAMProgram2>
    /**
     * Returns nothing, and intervalDuration defaults to null as it does in
     * getCurrentProgramForChannelNow and getProgramsBetween.
     */
    suspend fun updateIntervalProgramInfo(
        channelIds: List<String>,
        startDate: Long,
        endDate: Long,
        intervalDuration: Long? = null
    )
    /**
     * Takes a start and end time and reports a Boolean outcome.
     */
    suspend fun updateEPG(startDate: Long, endDate: Long): Boolean

}
