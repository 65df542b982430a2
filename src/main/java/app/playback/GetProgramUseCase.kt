/*
 * Loads one program by id and channel through the ChannelRepository; execute only delegates to
 * fetchProgram. When the result carries externalChannelId "-", it searches the EPG listing of
 * every channel over the configured window that contains the program's start, and merges two
 * fields from the first lookup into the match. Otherwise the first result is returned as is.
 */
package app.playback

import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.repository.ChannelRepository
import java.util.Calendar
import java.util.TimeZone

class GetProgramUseCase(
        private val repository: ChannelRepository
) : AsyncUseCase<GetProgramUseCase.Params, WAMProgram2>() {

    override suspend fun execute(params: Params): WAMProgram2 {
        return fetchProgram(params)
    }

    private suspend fun fetchProgram(params: Params): WAMProgram2 {
        // A program the repository does not know comes back with id "-1", which ends the caller's flow.
        val wamProgram2 = repository.getProgramInfo(params.programId, true, false, params.channelId) ?: WAMProgram2(id = "-1")
        // Only the exact "-" marker triggers the windowed search; any other value returns the
        // direct lookup result.
        return if (wamProgram2.externalChannelId == "-") {
            val channelList = repository.getChannelList()
            // Every known channel id is queried, so the later match is by program id alone.
            val channelIdList = channelList.map { it.id }

            // The vertical EPG window is used when set, else the day-by-day rounding span.
            val windowMSec = WasABI.wamConfig.verticalEPGService.windowMSec
                    ?: WasABI.wamConfig.epgConfig.dayByDayRoundMSec

            // Milliseconds are truncated to whole hours, so 21600000 ms gives 6.
            val windowHoursMSec = (windowMSec / (60 * 60 * 1000)).toInt()

            val startDate1 = wamProgram2.startDate

            val mCal3 = Calendar.getInstance(TimeZone.getDefault())
            mCal3.timeInMillis = startDate1

            // Align the program start to the EPG window that contains it
            val mYear = mCal3.get(Calendar.YEAR)
            val mMonth = mCal3.get(Calendar.MONTH)
            val mDay = mCal3.get(Calendar.DAY_OF_MONTH)
            val mHour = mCal3.get(Calendar.HOUR_OF_DAY)
            // Integer division floors the start hour to a window boundary: with a 6-hour window,
            // hour 14 gives 12 to 18, and hour 20 gives 18 to 24.
            val mHourFrom = mHour / windowHoursMSec * windowHoursMSec
            val mHourTo = mHourFrom + windowHoursMSec

            val mStartCal = Calendar.getInstance(TimeZone.getDefault())
            // Same calendar day as the program start in the default time zone, with minutes,
            // seconds and milliseconds zeroed.
            mStartCal.set(mYear, mMonth, mDay, mHourFrom, 0, 0)
            mStartCal.set(Calendar.MILLISECOND, 0)

            val mEndCal = Calendar.getInstance(TimeZone.getDefault())
            // An hour of 24 passed to a lenient Calendar lands on midnight of the next day.
            mEndCal.set(mYear, mMonth, mDay, mHourTo, 0, 0)
            mEndCal.set(Calendar.MILLISECOND, 0)
            val mEndHour = mEndCal.get(Calendar.HOUR_OF_DAY)

            if (mEndHour >= 24) {
                mEndCal.add(Calendar.DAY_OF_MONTH, 1)
                mEndCal.set(Calendar.HOUR_OF_DAY, 0)
            }

            val startDate = mStartCal.timeInMillis
            val endDate = mEndCal.timeInMillis

            val allPrograms = repository.getProgramsBetween(channelIdList, startDate, endDate)

            // The first program in the window with the same id wins.
            val programFound = allPrograms.firstOrNull { it.id == wamProgram2.id }

            // The window's entry is returned with the genre list and u7dAssetId of the direct
            // lookup; with no match, the direct result is returned unchanged.
            return programFound?.run {
                this.copy(
                        genreEntityList = wamProgram2.genreEntityList,
                        u7dAssetId = wamProgram2.u7dAssetId
                )
            } ?: wamProgram2
        } else {
            wamProgram2
        }
    }

    data class Params(
            val programId: String,
            val refresh: Boolean = true,
            val filteredDeleted: Boolean = false,
            val channelId: String?
    )
}
