/*
 * Builds an EPG grid for a time range: it loads the channel list, flags favourites against the
 * profile's channel list, then fetches programs for platform channels window by window. The
 * selected profile's EPG-alert setting and the recording list are read once up front. Each program
 * then gets its recordable, recording id, alert and catch-up flags before it is grouped by its
 * channel id. The result pairs the full channel list with a map from channel id to that channel's
 * programs.
 */
package calendar.days

import app.async.UseCase
import app.elements.RecordingListSyncUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.profile2.WamProfileList
import app.result2.Result2
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.repository.ChannelRepository
import java.util.TimeZone
import kotlin.math.roundToInt
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import wam.model.WamEpgAlert

class ChannelProgramsUseCase(
    private val repository: ChannelRepository,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase,
    private val getRecordingTicket: RecordingListSyncUseCase,
) : UseCase<ChannelProgramsUseCase.Params, Pair<List<WAMChannel>, Map<String, List<WAMProgram2>>>>() {

    /**
     * The start and end bounds, in epoch milliseconds, set the span that perform splits into fetch
     * windows.
     */
    data class Params(val startTimeInMillisFilter: Long, val endTimeInMillisFilter: Long, val filterFavorites: Boolean = false)

    private suspend fun getEpgAlertsSetting(): String {
        return when (val profileResult = getSelectedProfileBusinessLogic.repository.getProfileSelected()) {
            is Result2.Success -> {
                // Yields the raw JSON text stored under the epgAlerts setting, or an empty string
                // when the profile or setting is missing or the lookup fails; perform decodes it
                // later.
                profileResult.value?.settings?.filterIsInstance<WamProfileList.WamProfileSetting>()?.find { it.name == "settings.epgAlerts" }?.value ?: ""
            }

            else -> ""
        }
    }

    private suspend fun getRecordingTicketItems(): List<WAMRecording>? {
        val recordingConfig = WasABI.wamConfig.npvrConfig
        val now = System.currentTimeMillis()
        // Rounds down to a multiple of roundMSec, so with roundMSec 60000 and now 125000 the base
        // is 120000 before the past and future spans are applied.
        val roundedNow = now - (now % recordingConfig.roundMSec)
        val startDate = roundedNow - recordingConfig.requestInPast
        val endDate = roundedNow + recordingConfig.requestInFuture

        // A failed sync becomes an empty list, so null comes back only when a successful result
        // carries a null value.
        return when (val recording = getRecordingTicket.run(
            params = RecordingListSyncUseCase.Params(
                seriesTicketId = null,
                startDate = startDate,
                endDate = endDate,
                order = null,
                orderBy = null,
                superGenres = emptyList(),
            )
        )) {
            is Result2.Success -> recording.value
            is Result2.Failure -> emptyList()
        }
    }

    override suspend fun perform(params: Params): Result2<Pair<List<WAMChannel>, Map<String, List<WAMProgram2>>>> {
        val epgByChannelId = mutableMapOf<String, MutableList<WAMProgram2>>()
        val channelsById = mutableMapOf<String, WAMChannel>()

        val channelList = repository.getChannelList()
        val channelRecordings = getRecordingTicketItems()
        val wamRecordingList = channelRecordings
        val epgAlerts = getEpgAlertsSetting()

        val dataResource = WasABI.getProfileChannelList()
        val profileChannels = dataResource.model.profileChannels

        // map is used only for its side effect; a channel becomes a favourite when its id matches
        // any profile channel's externalId.
        channelList.map { channel ->
            if (profileChannels.map { it.externalId }.contains(channel.id)) {
                channel.isFav = true
            }
        }

        // Get programs availble for display platform
        // Channels list can contain multiple 3P with the same platform
        // just query with platform channel id
        val displayingPlatformChannelIds = channelList.filter { it.isFromPlatform }.map { it.id }

        val startDate = params.startTimeInMillisFilter
        val endDate = params.endTimeInMillisFilter
        val requestInterval = endDate - startDate
        // The vertical EPG window size takes precedence, and the day-by-day rounding size is used
        // when it is null.
        val windowMSec = WasABI.wamConfig.verticalEPGService.windowMSec ?: WasABI.wamConfig.epgConfig.dayByDayRoundMSec
        // The count is rounded, so a 24h span with 6h windows gives 4 requests, while 7h gives 1
        // and anything under half a window gives 0, which returns no programs.
        val iteration = (requestInterval / windowMSec.toDouble()).roundToInt()
        val localUtcOffset = TimeZone.getDefault().getOffset(startDate).toLong()
        var programList2 = mutableListOf<WAMProgram2>()

        for (i in 0 until iteration) {
            val start = startDate + i * windowMSec
            val end = start + windowMSec
            // Shifts each bound by the change in local offset since startDate, so a 1h
            // daylight-saving change between them moves the bound by 1h.
            val startLocalUtc =
                localUtcOffset - TimeZone.getDefault().getOffset(start) + start // Add offset to return date into UTC
            val endLocalUtc = localUtcOffset - TimeZone.getDefault().getOffset(end) + end
            programList2.addAll(
                repository.getProgramsBetween(
                    channelIds = displayingPlatformChannelIds,
                    startDate = startLocalUtc,
                    endDate = endLocalUtc,
                )
            )
        }
        // Programs may be duplicated
        // between start & end of window
        // Ie if request between 20:27:00 & 21:33 for 30 minute rounding
        // result is:
        //      Program1 20:30:00 - 21:00:00
        //      Program2 21:00:00 - 21:30:00
        //      Program2 21:00:00 - 21:30:00
        if (iteration > 1) {
            // Only needed with several windows, since programs spanning a window edge come back
            // twice; duplicates are matched by id alone.
            programList2 = programList2.distinctBy { it.id }.toMutableList()
        }

        if (programList2.isEmpty()) {
            // The early return leaves channelsById unfilled and hands back an empty program map.
            return Result2.Success(Pair(channelList, emptyMap()))
        }

        channelList.map { channel ->
            channelsById[channel.id] = channel
            // Pre-creating an empty list per channel means programs whose channel id is unknown
            // are dropped at the add below.
            epgByChannelId[channel.id] = mutableListOf<WAMProgram2>()
        }

        // Caches the last channel and looks it up again only when the program's channel id
        // changes.
        var channel: WAMChannel? = channelsById[programList2.first().externalChannelId]

        programList2.map { program ->
            if (program.externalChannelId != channel?.id) {
                channel = channelsById[program.externalChannelId]
            }

            // The non-null assertion throws when a program's channel is missing from the channel
            // list.
            program.isRecordable = channel?.isRecordable!! && program.isRecordableEnabled
            program.recordingId = wamRecordingList?.firstOrNull { recording ->
                recording.externalProgramId == program.id
            }?.id

            // Decoding happens inside the loop, so the same alert list is rebuilt for every
            // program; any decode error yields no alerts.
            val json = Json { ignoreUnknownKeys = true }
            val alerts: List<WamEpgAlert> = try {
                json.decodeFromString(epgAlerts)
            } catch (e: Exception) {
                emptyList()
            }
            program.hasNotificationEnabled = alerts.any {
                it.programId == program.id
            }

            // Catch-up needs channel flag 0x80 and program flag 4
            if (WasABI.wamConfig.channelcatchup) {
                // The or-equality holds only when bit 4 is already set in the program flags.
                if ((channel?.flags?.and(0x80) == 0x80) && (program.flags.or(4) == program.flags)
                ) {
                    program.isCatchupEnabled = true
                } else {
                    program.isCatchupEnabled = false
                }
            } else {
                program.isCatchupEnabled = false
            }

            epgByChannelId[program.externalChannelId]?.add(element = program)
        }

        return Result2.Success(Pair(first = channelList, second = epgByChannelId))
    }
}
