/*
 * Loads channels from the RTV source and keeps them in a legacy channel repository, which then
 * serves the channel read methods. loadChannels drives the write path: getChannelList fetches the
 * household's subscriptions and the channel list, maps them to WAMChannel, filters by profile,
 * settles number clashes and marks favourites from Compass. The list is then stored and the EPG
 * cache trimmed. Read methods return the stored data wrapped in Result2.Success. Channel filters
 * and favourite updates go straight to the remote sources.
 */
package com.orange.es.repository.repositoryimpl

import app.api2.ChannelApi
import channel.ChannelData
import com.orange.es.repository.datasource.compass.CompassDataSource
import com.orange.es.repository.datasource.rtv.RtvDataSource
import com.orange.es.repository.datasource.rtv.mapper.toWAMChannel
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WamUserConfig
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvChannelDataSource
import com.orange.es.wasabi.refactor.rtv.model.ChannelFiltersDto
import com.orange.es.wasabi.util.getStartLocalDate
import java.util.Calendar
import wam2.WamChannelFactory
import app.profiles.ProfileType
import app.result2.Result2

class ChannelRepository(
    private val oldRepository: com.orange.es.wasabi.repository.ChannelRepository,
    private val oldRemote: IRtvChannelDataSource,
    private val oldMapper: WamChannelFactory,
    private val rtvDataSource: RtvDataSource,
    private val compassDataSource: CompassDataSource,
    private val userConfig: WamUserConfig
) : ChannelApi {

    /**
     * Keeps EPG contents from one day before keepCacheStartOriginalEpgDate to two days after it
     * and deletes the rest. When localStartTimestamp equals keepCacheStartEpgDate, the modulo sum
     * reduces to the current time, so the anchor is the current time rounded down to a whole day.
     */
    private fun clearEpgData() {
        val calendar = Calendar.getInstance()
        val localStartTimestamp: Long =
            calendar.getStartLocalDate()
        val dayTimestamp: Long = System.currentTimeMillis()
        // Rounds epoch millis down to a multiple of one day, e.g. 90000000 becomes 86400000.
        val keepCacheStartEpgDate: Long = dayTimestamp - dayTimestamp % MILLIS
        val keepCacheStartOriginalEpgDate: Long =
            dayTimestamp - (keepCacheStartEpgDate - localStartTimestamp + dayTimestamp) % MILLIS
        oldRepository.deleteOutsideEpgContents(
            keepCacheStartOriginalEpgDate - MILLIS,
            keepCacheStartOriginalEpgDate +
                EPG_FETCH_DURATION_MILLIS
        )
    }

    /**
     * Works in place on the caller's list. A null profile, or one with no genres and no not-rated
     * filter, leaves the list unchanged.
     */
    private fun filterChannelList(
        channelList: MutableList<WAMChannel>,
        profileType: ProfileType?
    ) {
        if (profileType?.filterNotRatedContent == true) {
            // Channels with parental rating 0 are dropped only when the profile asks for it.
            channelList.removeAll { channel: WAMChannel ->
                channel.parentalRating == 0
            }
        }
        // Only channels whose category is in the profile's list are kept
        val categories: List<String> = profileType?.channelGenres ?: emptyList()
        if (categories.isNotEmpty()) {
            channelList.removeIf { channel: WAMChannel ->
                channel.category !in categories
            }
        }
    }

    private suspend fun getChannelList(
        profileType: ProfileType?,
        modelExternalID: String?,
        fingerPrintChannelList: List<Int>?
    ): List<WAMChannel> {
        // If either RTV call does not succeed, an empty list is returned and no filtering,
        // numbering or favourite lookup runs.
        val subscribedChannelsResult = rtvDataSource.getHouseholdSubscribedChannelList()
        if (subscribedChannelsResult !is Result2.Success) {
            return ArrayList()
        }
        val subscribedChannels: List<String>? =
            subscribedChannelsResult.value?.channels?.mapNotNull { channel ->
                channel?.externalChannelId
            }
        val channelListResult = rtvDataSource.getChannelList(
            userConfig.bouquetExternalId.takeIf { "NA" != it }
                ?: "1_PRO",
            modelExternalID,
            profileType?.maxPrLevel
        )
        if (channelListResult !is Result2.Success) {
            return ArrayList()
        }
        val channelDtoList = channelListResult.value
        // Null entries and null mapping results are dropped, and a null subscription list is
        // passed as empty.
        val channelList: MutableList<WAMChannel> = channelDtoList?.response?.mapNotNull { channel ->
            channel?.toWAMChannel(
                WasABI.getWamConfig(),
                subscribedChannels ?: emptyList(),
                fingerPrintChannelList
            )
        }?.toMutableList() ?: ArrayList()
        // Filtering runs before renumbering, so channels removed here cannot clash with or claim a
        // number.
        filterChannelList(channelList, profileType)
        reorderChannelList(channelList)
        setFavoriteChannels(channelList)
        return channelList
    }

    /**
     * Sets each enabled channel's number from its LCN, which must be numeric text because toInt
     * throws otherwise. If another channel already holds that number, only a subscribed channel
     * takes it, and the holders are removed. An unsubscribed channel keeps its old number.
     * Example: subscribed A with LCN "5" and B numbered 5 leaves A as 5 and removes B.
     */
    private fun reorderChannelList(channelList: MutableList<WAMChannel>) {
        val channelsToRemove = mutableListOf<WAMChannel>()
        channelList.filter { channel ->
            channel.isEnabled && (channel.LCN?.length ?: 0) > 0
        }.forEach { channel ->
            if (channel !in channelsToRemove) {
                val i: Int = channel.LCN?.toInt() ?: 0
                val channelsWithDuplicatedWLCN =
                    channelList.filter({ channelInList: WAMChannel -> channelInList.number == i }).minus(channel)
                if (channelsWithDuplicatedWLCN.isEmpty()) {
                    channel.number = i
                } else if (channel.isSubscribed) {
                    channelsToRemove.addAll(channelsWithDuplicatedWLCN)
                    channel.number = i
                }
            }
        }
        // Removal waits until after the loop, so every clash check sees the full list.
        channelList.removeAll(channelsToRemove)
    }

    /**
     * On failure the isFav flags are left as mapped. On success with no response, every channel is
     * set to not favourite.
     */
    private suspend fun setFavoriteChannels(
        channelList: List<WAMChannel>
    ) {
        val favoriteListResult = compassDataSource.getProfileChannelList()
        if (favoriteListResult is Result2.Success) {
            (
                favoriteListResult.value?.response?.mapNotNull { channel ->
                    channel?.externalId
                }
                    ?: emptyList()
                ).let { favoriteChannels ->
                channelList.forEach {
                    // A channel is a favourite when its id matches a profile entry's externalId.
                    it.isFav = favoriteChannels.contains(it.id)
                }
            }
        }
    }

    override fun getChannelCategories(): List<String> = oldRepository.getChannelCategories()

    /**
     * A null or unknown id falls back to the first stored channel only when withDefault is set. If
     * nothing is found, Success holding null is returned.
     */
    override fun getChannelData(channelId: String?, withDefault: Boolean): Result2<ChannelData?> {
        var channelData: WAMChannel? = if (channelId != null) {
            oldRepository.getChannelData(channelId)
        } else {
            null
        }
        var defaultChannelData: ChannelData? = null
        if (withDefault && channelData == null) {
            channelData = oldRepository.getFirstChannelData()
        }
        if (null != channelData) {
            defaultChannelData = oldMapper.createChannelHandler(channelData)
        }
        return Result2.Success(defaultChannelData)
    }

    /**
     * Same lookup as getChannelData but returns the WAMChannel itself without converting it.
     */
    override fun getChannelDataById(
        channelId: String?,
        withDefault: Boolean
    ): Result2<WAMChannel?> {
        var channelData: WAMChannel? = if (channelId != null) {
            oldRepository.getChannelData(channelId)
        } else {
            null
        }
        if (withDefault && channelData == null) {
            channelData = oldRepository.getFirstChannelData()
        }
        return Result2.Success(channelData)
    }

    override suspend fun getChannelFilters(url: String): Result2<List<String>> {
        return when (val result = oldRemote.getChannelFilters(url)) {
            is Result2.Success -> {
                val channelFilters: ChannelFiltersDto = result.value
                // Actions come before filters, and only each entry's category is kept.
                with(channelFilters) { actions + filters }.let { it ->
                    Result2.Success(
                        it.map {
                            it.category
                        }
                    )
                }
            }
            is Result2.Failure -> {
                // Failures are passed on with their error and details.
                Result2.Failure(result.error, result.details)
            }
        }
    }

    override suspend fun getChannels(): Result2<List<WAMChannel?>> {
        return Result2.Success(oldRepository.getChannelList())
    }

    override suspend fun loadChannels(
        profileType: ProfileType?,
        fingerPrintChannelList: List<Int>?,
        modelExternalID: String?
    ) {
        val channelList =
            getChannelList(profileType, modelExternalID, fingerPrintChannelList)
        // The list is stored before the EPG cache is trimmed.
        oldRepository.updateChannelList(channelList)
        clearEpgData()
    }

    override suspend fun updateProfileChannelList(
        channelIds: List<String>
    ) {
        // The ids are sent as one comma-joined string, e.g. ["a", "b"] becomes "a,b".
        compassDataSource.updateProfileChannelList(channelIds.joinToString(COMMA))
    }

    companion object {
        // One day in milliseconds
        private const val MILLIS = 86400000L

        // Two days in milliseconds
        private const val EPG_FETCH_DURATION_MILLIS = 172800000L

        private const val COMMA = ","
    }
}
