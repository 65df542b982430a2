package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.content.ActionItem
import app.playback.ChannelDataFetcher
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.model.WAMProgram2
import kotlinx.coroutines.channels.ProducerScope

/**
 * Returns a callback that fetches channel data for the program's channel and hands the result,
 * action item and producer to MainViewModel.
 */
internal fun ProgramResultHandler.CallbackAdapter(
    viewModel: ContentDetailViewModel,
    program: WAMProgram2,
    producer: ProducerScope<EpgProgramVO>
) = { item: ActionItem? ->
    viewModel.getChannelDataUseCase.launchAsyncResult(
        scope = viewModel.viewModelScope,
        params = ChannelDataFetcher.Params(program.externalChannelId),
        result = MainViewModel(viewModel, program, item, producer)
    )
}
