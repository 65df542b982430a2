/*
 * Declares the local storage contract for channels, lineup entries, the program guide and
 * favorites. Most reads wrap their answer in Result, so an implementation can report a missing row
 * as a value instead of throwing. Most writes return nothing. The two suspending lookups must be
 * called from a coroutine.
 */
package com.orange.es.wasabi.database

import com.orange.es.wasabi.database.model.ChannelEntity
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMEpgItem
import com.orange.es.wasabi.model.WAMLineUpItem
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.util.Result

interface LocalDataSource {
    fun updateChannelList(channels: List<WAMChannel>)

    fun addProgramList(programList: List<WAMProgram2>)

    fun getChannelList(): Result<List<WAMChannel>>

    fun getChannelData(externalID: String): Result<WAMChannel>

    fun getLineUpItems(): Result<List<WAMLineUpItem>>

    fun getLineUpItemsExtended(): Result<List<WAMLineUpItem>>

    fun getChannelByNumber(number: Int): Result<WAMLineUpItem>

    fun getChannelLogo(externalChannelId: String): Result<String>

    fun getProgramGuide(): List<WAMEpgItem>

    fun getFirstChannel(): Result<WAMChannel>

    fun updateProgramList(programList: List<WAMProgram2>, startDate: Long, endDate: Long)

    fun clearOutsidePrograms(startDate: Long, endDate: Long)

    fun getChannelCategories(): Result<List<String>>

    fun deleteAllPrograms()

    fun getPlatformChannelListId(): Result<List<String>>

    fun setChannelFavorite(channelId: String, isFavorite: Boolean): Result<Unit>

    fun deleteAllEpgIntervals(): Boolean

    fun getProgramsBetween(channelIds: List<String>, startDate: Long, endDate: Long): List<WAMProgram2>

    fun getProgramInfo(programId: String): Result<WAMProgram2>

    /**
     * refresh defaults to false here. Kotlin does not let an overriding function redeclare a
     * default, so the implementation always receives it as an explicit argument.
     */
    fun getCurrentProgramForChannelNow(externalID: String, now: Long, refresh: Boolean = false): Result<WAMProgram2>

    suspend fun getLineUpItemByLcn(lcn: Int): Result<ChannelEntity>

    suspend fun getAllChannelsId(): List<String>

}
