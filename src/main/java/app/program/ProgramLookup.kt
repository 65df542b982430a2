package app.program

import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.repository.ChannelRepository
import java.util.TimeZone

/**
 * UseCase for getting the BestMatch of the Program list from the Repository
 *
 * - Will ask the repository to refresh and thus bypass the cache.
 * - Fetch the program list surrounding this program, so to replace it with an up-to-date one.
 */
class ProgramLookup(
        private val repository: ChannelRepository,
) : SuspendUseCase<WAMProgram2, ProgramLookup.Params> {

    /**
     * Fetch the program by the program ID, then fetch all the programs from the list around
     * this program to get an unified instance of the program.
     */
    override suspend fun run(parameters: Params): Result2<WAMProgram2> {
        // Params.refresh is not passed on, so this lookup ignores it.
        val found = repository.getProgramInfo(
                parameters.programId,
                filteredDeleted = parameters.filteredDeleted,
                channelId = parameters.channelId
        ) ?: return Result2.Failure()
        // Uses the device's default zone, so the window follows the local day.
        val timeZone = TimeZone.getDefault()
        // Window length of the vertical EPG, falling back to the day-by-day rounding of the EPG
        val dayMSec = WasABI.wamConfig.verticalEPGService.windowMSec
                ?: WasABI.wamConfig.epgConfig.dayByDayRoundMSec
        // Offset is taken at instant dayMSec, not at the program start, so a daylight-saving
        // change is not reflected.
        val timeZoneShift = timeZone.getOffset(dayMSec)
        // Start of the window containing the program, in local time
        val startDate = found.startDate - ((found.startDate + timeZoneShift) % dayMSec)
        val channelsList = repository.getChannelList().map { it.id }
        // refresh = true bypasses the cache so the returned programs are up to date.
        val otherPrograms =
                repository.getProgramsBetween(
                        channelsList,
                        startDate,
                        startDate + dayMSec,
                        forceRefresh = true
                )
        return Result2.Success(
                otherPrograms.firstOrNull {
                    it.startDate == found.startDate &&
                            it.name == found.name &&
                            it.externalChannelId == found.externalChannelId
                } ?: found
        )
    }

    /**
     * Class for providing ProgramId, filterDeleted & channelId as params for fetching BestMatch of the Program
     */
    data class Params(
            val programId: String,
            val refresh: Boolean = true,
            val filteredDeleted: Boolean = true,
            val channelId: String?,
    )

}
