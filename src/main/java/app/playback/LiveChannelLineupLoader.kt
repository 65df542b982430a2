/*
 * Refreshes program data for the platform's own channels over the current EPG time window, then
 * returns live channel info with favorite flags set. A second, following window is loaded on
 * request, or when the current channel has no next program. favoriteChannelIds must be assigned
 * before execute runs.
 */
package app.playback

import android.text.format.DateUtils
import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMLineUpItem
import com.orange.es.wasabi.repository.ChannelRepository
import java.text.SimpleDateFormat
import java.util.Calendar

class LiveChannelLineupLoader(private val repository: ChannelRepository) : AsyncUseCase<Any?, Any?>() {

    data class LiveLineupParams(
        val requestNextInterval: Boolean = false,
        val requestFavorites: Boolean = false,
        val extendedInfo: Boolean = true,
        val currentChannelId: String = "") {

        override fun toString() =
                "Params(requestNextInterval=$requestNextInterval, requestFavorites=$requestFavorites, extendedInfo=$extendedInfo, currentChannelId=$currentChannelId)"
    }

    /**
     * Read at the end of each load; the default empty list marks no channel as favorite.
     */
    var favoriteChannelIds: List<String> = emptyList()

    /**
     * Params of any type other than LiveLineupParams fail this cast.
     */
    override suspend fun execute(params: Any?) = loadLiveLineup(params as LiveLineupParams)

    private suspend fun loadLiveLineup(params: LiveLineupParams): List<WAMLineUpItem> {
        val channelIds = repository.getChannelList().filter { it.isFromPlatform }.map { it.id }

        val dayStartCal = Calendar.getInstance()
        val dayStartDate =
                "${dayStartCal.get(Calendar.DAY_OF_MONTH)}/${dayStartCal.get(Calendar.MONTH) + 1}/${dayStartCal.get(Calendar.YEAR)} 00:00"
        val dayFormatter = SimpleDateFormat("dd/MM/yyyy HH:mm")
        // Parsing the date-only string back gives today's local midnight in the default time zone.
        dayStartCal.time = dayFormatter.parse(dayStartDate)

        // Intervals are aligned to a grid shifted by the local midnight offset.
        val now = System.currentTimeMillis()
        val nowOffset = now - now % DateUtils.DAY_IN_MILLIS
        val nowFromDayStart = now - dayStartCal.time.time
        val interval =
                WasABI.wamConfig.verticalEPGService.windowMSec ?: WasABI.wamConfig.epgConfig.dayByDayRoundMSec
        // When interval divides a day evenly, nowOffset adds nothing to the modulo. For example,
        // with a 6 h window at 14:30 local time, 14.5 h % 6 h = 2.5 h, so the window starts at
        // 12:00.
        val intervalStart = now - (nowFromDayStart + nowOffset) % interval

        repository.updateIntervalProgramInfo(channelIds, intervalStart, intervalStart + interval)

        var list = repository.getLiveChannelsInfo(params.extendedInfo).orEmpty()
        // If the current channel's entry has no next program, the following window is fetched and
        // the whole list is read again.
        if (params.requestNextInterval || list.any { it.nextProgram == null && it.externalChannelId == params.currentChannelId }) {
            val nextIntervalStart =
                now - (nowFromDayStart + nowOffset) % interval + interval
            repository.updateIntervalProgramInfo(channelIds, nextIntervalStart, nextIntervalStart + interval)
            list = repository.getLiveChannelsInfo(params.extendedInfo).orEmpty()
        }
        list.forEach { it.isFav = favoriteChannelIds.contains(it.externalChannelId) }
        return list
    }
}
