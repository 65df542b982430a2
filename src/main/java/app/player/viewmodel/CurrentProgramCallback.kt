package app.player.viewmodel

import androidx.lifecycle.viewModelScope
import app.channels.isAgeRestricted
import app.model2.ProgramItem
import app.playback.ChannelRefreshUseCase
import app.vo.ErrorVO
import com.orange.es.wasabi.model.WAMProgram2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes the programme on air on the played channel: it becomes the channel info the live player
 * shows (and the live edge it follows), and the guide of the interval it starts in is brought up to date. No programme shows an
 * error only when the caller asked for it (addedLocalError).
 */
class CurrentProgramCallback(
    private val viewModel: ChannelViewModel,
    private val addedLocalError: Boolean,
) : (WAMProgram2?) -> Unit {

    override fun invoke(program: WAMProgram2?) {
        if (program == null) {
            if (addedLocalError) viewModel.contentSource.value = ErrorVO()
            return
        }
        val now = System.currentTimeMillis()
        val item = ProgramItem(
            program.id, program.duration, program.name, program.startDate, program.endDate,
            now in program.startDate until program.endDate, program.externalChannelId,
            program.isStartOverEnabled, program.isCatchupEnabled, program.IIDList.orEmpty(),
            program.isRecordable, isAgeRestricted(program.parentalLevel), program.parentalLevel,
            program.imageUrl, program.description
        )
        viewModel.channelInfo.value = item
        viewModel.loadStatisticsFlag(program.id, program.externalChannelId)
        // The programme on air is the live edge and the one whose end the player follows.
        viewModel.playerInfoLive.value = item
        viewModel.trackedContent.value = item
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.updateNextIntervalEpgUseCase.run(ChannelRefreshUseCase.Params(program.startDate))
        }
    }
}
