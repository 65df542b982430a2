/*
 * Bundles eleven lambda bodies behind one Function1, chosen by the integer stored with the
 * captured object. Selectors 0 through 9 pick numbered branches, and any other value runs the PIN
 * confirmation branch. The two Result-handling branches act only on the success case. They ignore
 * the error or failure case and throw NoWhenBranchMatchedException for any other subtype. Other
 * branches either forward both values to a helper or build a new UI state from the argument.
 */
package androidx.compose.foundation.layout

import androidx.compose.material3.BadgeKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.RawWorkInfoDao_Impl
import com.orange.es.wasabi.database.ProgramDao_Impl
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.model.WAMSearchResult
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import content.ComposableContentModel
import app.download.DownloadManager
import app.download.DownloadState
import downloadmapping.toDownloadTask
import app.download.model.WamDownload
import app.download.DownloadTask
import kotlin.NoWhenBranchMatchedException
import kotlin.sequences.`SequencesKt___SequencesKt$minus$3`
import player.PlayerConfig
import app.pin.ProfileIntent
import app.playback.RecordingDeletionUseCase
import app.result2.Result2
import app.selection.SceneViewModel
import app.search.mapper.WamSearchRowMapper
import usecases.launchAsyncResult
import app.vps.DetailAction
import app.vps.TransactionState
import app.vps.TransactionVO
import app.vps.VpsUiState
import app.playback3.BrariLorFragment

/** Function shared by several lambdas; [dispatch] selects the body that runs. */
class DownloadRestoreLambdas(@JvmField val captured: Any?, @JvmField val dispatch: Int) :
    Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? {
        return when (dispatch) {
            0 -> InsetsConsumingModifierNode.b(
                captured as InsetsConsumingModifierNode,
                p0 as TraversableNode
            )

            1 -> BadgeKt.d(captured as Placeable, p0 as Placeable.PlacementScope)

            2 -> RawWorkInfoDao_Impl.a(captured as RawWorkInfoDao_Impl, p0 as HashMap<*, *>)

            3 -> ProgramDao_Impl.queryProgramInfo(captured as String, p0 as SQLiteConnection)

            // Success turns every WamDownload into a DownloadTask and appends it to the manager's
            // pendingDownloads. Error does nothing.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val resultDownloads: Result<List<WamDownload>> = p0 as Result<List<WamDownload>>
                if (resultDownloads is Result.Success) {
                    val dm: DownloadManager = captured as DownloadManager
                    val pendingDownloadTasks = dm.pendingDownloads
                    val list: List<DownloadTask> = resultDownloads.data.map {
                        // The player config is read again for each item and is null whenever
                        // syncHelper is null.
                        val playerConfig: PlayerConfig? = dm.syncHelper?.playerConfig
                        val task: DownloadTask = it.toDownloadTask(
                            dm.context, dm,
                            playerConfig
                        )
                        // Restored tasks in these states are paused
                        when (task.state.ordinal) {
                            // The match is on enum ordinal position, so reordering DownloadState
                            // constants changes which restored tasks are paused. A task whose
                            // state has ordinal 3 becomes PAUSED, and one with ordinal 1 keeps its
                            // state.
                            0, 3, 5 -> task.setState(DownloadState.PAUSED)
                        }
                        task
                    }
                    // The whole list is mapped before addAll. If converting any item throws, no
                    // task from this result is added.
                    pendingDownloadTasks.addAll(list)
                } else if (resultDownloads !is Result.Error) {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val result: Result2<WAMRecording, Any> = p0 as Result2<WAMRecording, Any>
                // Deletion starts only for a Success that carries a non-null recording. Failure is
                // ignored.
                if (result is Result2.Success) {
                    val deletedRecordingId = result.value
                    if (deletedRecordingId != null) {
                        val id = deletedRecordingId.id
                        val sceneViewModel = captured as SceneViewModel
                        // The use case runs in viewModelScope, so it is cancelled when the view
                        // model is cleared. It is given the recording's id.
                        sceneViewModel.deleteRecordingUseCase.launchAsyncResult(
                            sceneViewModel.viewModelScope,
                            param = RecordingDeletionUseCase.DeleteParams(id)
                        )
                    }
                } else if (result !is Result2.Failure<*>) {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }

            6 -> `SequencesKt___SequencesKt$minus$3`.a(captured as Collection<*>, p0)

            7 -> {
                val contentModel = p0 as ComposableContentModel
                val wasABIResponse = captured as WasABIResponse
                // This builds a new model that keeps content and isLoading and replaces data. For
                // example, a search result with three rows yields three mapped rows in the same
                // order. The cast throws if the response model is not a WAMSearchResult.
                ComposableContentModel(
                    content = contentModel.content,
                    isLoading = contentModel.isLoading,
                    data = (wasABIResponse.model as WAMSearchResult)
                        .rows.map { WamSearchRowMapper.mapSearchRow(it) }
                )
            }

            8 -> {
                (captured as BrariLorFragment).viewModel.dispatchIntent(
                    p0 as DetailAction
                )
                Unit
            }

            9 -> {
                val old: VpsUiState = p0 as VpsUiState
                // Only transaction changes, becoming Finished around the captured TransactionVO.
                old.copy(
                    transaction = TransactionState.Finished(
                        captured as TransactionVO
                    )
                )
            }

            else -> {
                // The string argument is wrapped as a ConfirmPinEntered intent and handed to the
                // captured callback.
                @Suppress("UNCHECKED_CAST")
                (captured as Function1<ProfileIntent, Unit>).invoke(
                    ProfileIntent.PinIntent.ConfirmPinEntered(
                        p0 as String
                    )
                )
                Unit
            }
        }
    }
}
