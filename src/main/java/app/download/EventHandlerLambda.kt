/*
 * Runs one of three callbacks picked by the branch code, casting the constructor's target and
 * callback to the types that branch needs. Branch 0 reacts to a download lookup: on an error, or a
 * canceled, failed or removed state, it drops the matching pending downloader, and for a
 * still-active state it removes the download. Branch 1 turns recorded specs into a single
 * navigation row or posts an error. Any other branch maps a delete choice to a program action and
 * hands it to the callback.
 */
package app.download

import app.download.DownloadState
import app.download.model.WamDownload
import app.viewmodel.ProgramAction
import app.mapping3.toCardItem
import app.content.model.NavigationRowVO
import app.home.viewmodel.SortedRecordingsViewModel
import app.shared.BaseSpec
import app.vo.ErrorVO
import app.result2.Result2

import com.orange.es.orangetv.presentation.view.component.actions.ElementsInfoVO
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.util.Result

import download.OfflineDownloader

import epg.ui.DeleteChoice

class EventHandlerLambda(
        private val branch:Int,
        private val target:Any,
        private val callback:Any
) : (Any) -> Unit{
    override fun invoke(p1:Any) : Unit = when(branch){
        0-> {
            val download = p1 as Result<WamDownload>
            val self = target as DownloadManager
            val id = callback as String
            when (download) {
                is Result.Error -> {
                    // The downloader is matched by the id passed as callback; if no pending
                    // downloader has it, nothing is removed.
                    val downloader = self.pendingDownloads.find { it.id == id }
                    if (downloader != null) {
                        downloader.remove()
                        self.pendingDownloads.remove(downloader)
                    }
                }

                is Result.Success -> {
                    val download = download.data
                    when (download.state) {
                        DownloadState.CANCELED, DownloadState.FAILED, DownloadState.REMOVED -> {
                            val downloader = self.pendingDownloads.find { it.id == id }
                            if (downloader != null) {
                                downloader.remove()
                                self.pendingDownloads.remove(downloader)
                            }
                        }

                        DownloadState.DOWNLOADING, DownloadState.PENDING, DownloadState.PAUSED -> {
                            // A new downloader is built for the download's id instead of being
                            // taken from the pending list, and the pending list is left unchanged.
                            val downloader = OfflineDownloader(download.id, self.context, self)
                            downloader.remove()
                        }

                        else -> {}
                    }
                }
            }
        }
        1-> {
            val result = p1 as Result2<List<BaseSpec>>
            val viewModel = callback as SortedRecordingsViewModel
            when (result) {
                is Result2.Success -> {
                    val rowId = (target as ElementsInfoVO).rowId
                    // Specs whose toCardItem gives null are dropped, so the row can hold fewer
                    // items than the result.
                    val list = result.value.mapNotNull { it.toCardItem() }
                    val navigationRowVO = NavigationRowVO(id = rowId, items = list)
                    viewModel.itemsLiveData.postValue(listOf(navigationRowVO))
                }

                is Result2.Failure -> {
                    val error = result.error
                    // On failure the rows are cleared before the error is posted, so no stale
                    // items stay beside the error.
                    viewModel.itemsLiveData.postValue(emptyList())
                    viewModel.contentSource.postValue(ErrorVO(description = error.toString()))
                }
            }
        }
        else-> {
            p1 as DeleteChoice
            val program = target as EpgProgramVO
            when (p1) {
                DeleteChoice.SINGLE -> ProgramAction.DeleteRecord(program)
                // SINGLE and ALL both produce the same DeleteRecord action.
                DeleteChoice.ALL -> ProgramAction.DeleteRecord(program)
                DeleteChoice.WISHPIECE -> ProgramAction.UpdateAlert(program)
                DeleteChoice.EDIT -> ProgramAction.RefreshRecordings
            }.let { (callback as Function1<Any,Unit>).invoke(it) }
        }
    }
}
