/*
 * Handles a program-info result. When the program has a u7d asset id, it first fetches the
 * watching content for it. It then hands that content, or null, to CallbackAdapter, which sends
 * the program into the producer.
 */
package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.content.ViewSource
import app.content.details.GetContentUseCase
import app.result2.Result2
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.model.WAMProgram2
import kotlinx.coroutines.channels.ProducerScope

class ProgramResultHandler(
    private val producer: ProducerScope<EpgProgramVO>,
    private val viewModel: ContentDetailViewModel
) : (WAMProgram2) -> Unit {
    override fun invoke(program: WAMProgram2) {
        // An id of "-1" closes the producer, which ends the flow.
        if (program.id == "-1") {
            producer.close()
        }
        val onContent = CallbackAdapter(viewModel, program, producer)
        if (!program.u7dAssetId.isNullOrEmpty()) {
            // The view source is RETRO_EPG only when activateTSTVAndPR is true, otherwise VOD; a
            // result that is not a success passes null.
            viewModel.getWatchingContentUseCase
                .executeDefault(
                    scope = viewModel.viewModelScope,
                    params = GetContentUseCase.GetContentParams(
                        program.u7dAssetId.toString(),
                        if (viewModel.globalConfig?.continueWatching?.activateTSTVAndPR == true) ViewSource.RETRO_EPG
                        else ViewSource.VOD
                    )
                ) { onContent((it as? Result2.Success)?.value) }
        } else {
            onContent(null)
        }
    }
}
