package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.playback.GetProgramUseCase
import app.vo.ErrorVO
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

/**
 * Loads a single program by asset id and type and renders it as one detail item.
 */
class ProgramCollector(
    private val viewModel: ContentDetailViewModel,
    private val assetId: String,
    private val assetType: String
) {
    suspend fun run() {
        // Bridges the callback-based use case into a flow that stays open until the producer is
        // closed.
        val singleBroadcast = callbackFlow {
            val successCallback = ProgramResultHandler(this, viewModel)
            viewModel.programInfoUseCase
                .launchAsyncResult(
                    params = GetProgramUseCase.ProgramParams(
                        assetId = assetId,
                        assetType = assetType
                    ),
                    scope = viewModel.viewModelScope,
                    result = successCallback
                )
            awaitClose { }
        }
        singleBroadcast
            .catch {
                // Any failure in the flow replaces the content source with an error value.
                viewModel.getContentSource().value = ErrorVO()
            }
            .collect {
                // Every emitted program rebuilds the state, not just the first.
                viewModel.reduceState(
                    ReduceState {
                        viewModel.contentDetailListItemFactory.build(
                            data = it,
                            type = ProgramType.SINGLE,
                            groupTitle = viewModel.programGroup?.title,
                            imageMode = USE_SURROUND.not()
                        )
                    }
                )
            }
    }
}
