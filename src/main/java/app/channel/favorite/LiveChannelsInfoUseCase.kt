/*
 * Refreshes programme info for platform channels over the current time window and returns the
 * repository's live lineup, read only after that update. The window length comes from the vertical
 * EPG window or, when that is null, the day-by-day rounding, and its edges fall on multiples of
 * that length on the local clock.
 */
package app.channel.favorite

import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMLineUpItem
import com.orange.es.wasabi.repository.ChannelRepository
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * UseCase to return information for a list of live channels.
 */
class LiveChannelsInfoUseCase(private val repository: ChannelRepository) :
    SuspendUseCase<List<WAMLineUpItem>, LiveChannelsInfoUseCase.Params> {

    override suspend fun run(params: Params): Result2<List<WAMLineUpItem>> {
        val channelList = repository.getChannelList()

        val offsetDate = SimpleDateFormat("dd/MM/yyyy HH:mm")
        val calendar = Calendar.getInstance()
        val temp = calendar[Calendar.DAY_OF_MONTH].toString() + "/" +
                (calendar[Calendar.MONTH] + 1).toString() +
                "/" +
                calendar[Calendar.YEAR].toString() + " " + "00:00"

        // Parsing in the default time zone makes offset the epoch millis of today's local
        // midnight.
        calendar.time = offsetDate.parse(temp)
        val offset = calendar.time.time

        val currentMillis = System.currentTimeMillis()
        // Start of the current UTC day (86_400_000 ms per day) minus the local midnight
        val millis = currentMillis - currentMillis % 86_400_000L - offset

        val roundingTimeInMS = WasABI.wamConfig.verticalEPGService.windowMSec ?:
                               WasABI.wamConfig.epgConfig.dayByDayRoundMSec

        // Example: with millis 7,200,000 (UTC+2, same date in both zones) and a 10,800,000 window,
        // at 10:30 local the remainder is 1:30, so start is 09:00 local and end 12:00.
        val start = currentMillis - (millis + currentMillis) % roundingTimeInMS
        val end = start + roundingTimeInMS

        val channelIdList = channelList.filter { it.isFromPlatform }.map { it.id }

        repository.updateIntervalProgramInfo(channelIdList,
                                             start,
                                             end)

        // A null lineup becomes an empty list inside Success.
        return Result2.Success(repository.getLiveChannelsInfo(false).orEmpty())
    }


    data class Params(val requestNextInterval: Boolean = false)
}
