package app.playback

import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.repository.ChannelRepository

/**
 * Brings the programme guide of the platform channels up to date for the EPG interval that starts
 * at startDate (the live player asks for it when the current programme changes), as the live line-up
 * loader does for the current interval.
 */
class ChannelRefreshUseCase(private val repository: ChannelRepository) : SuspendUseCase<Unit, ChannelRefreshUseCase.Params> {

    data class Params(val startDate: Long)

    override suspend fun run(params: Params): Result2<Unit> {
        val channelIds = repository.getChannelList().filter { it.isFromPlatform }.map { it.id }
        val interval = WasABI.wamConfig.verticalEPGService.windowMSec ?: WasABI.wamConfig.epgConfig.dayByDayRoundMSec
        repository.updateIntervalProgramInfo(channelIds, params.startDate, params.startDate + interval)
        return Result2.Success(Unit)
    }
}
