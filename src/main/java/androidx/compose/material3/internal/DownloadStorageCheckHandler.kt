/*
 * Lets one class serve as several one-argument callbacks. Its two captured values, request and
 * config, are cast per case. The download case decides whether a new download fits in free device
 * storage. If it fits, it asks the limits use case for download limits and hands the answer to a
 * ResultHandlerLambda. If not, it shows the size-limit dialog through the manager's listener and
 * records an error event. Another case stores a loaded program with a scene id in a view model.
 */
package androidx.compose.material3.internal

import analytics3.EventType
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Shape
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.ExtendedProgramOnChannel
import com.orange.es.wasabi.util.Result
import app.clicks.DownloadLimitDialog
import download2.GetDownloadLimitsAction.GetDownloadLimitsParams
import download.DownloadVO
import app.download.DownloadManager
import app.download.ResultHandlerLambda
import app.result2.Result2
import app.selection.SceneViewModel
import storage.getFreeStorageBytes
import app.download.model.WamDownload

// Runs one of several captured lambda bodies, picked by [caseIndex].
class DownloadStorageCheckHandler(
    @JvmField val caseIndex: Int,
    @JvmField val request: Any?,
    @JvmField val config: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = p1 as CacheDrawScope
                return h(request as Shape, config as ColorProducer, scope)
            }
            // request must be the DownloadManager and config the DownloadVO being requested; p1 is
            // the result of listing existing downloads.
            1 -> {
                val result = p1 as Result
                val manager = request as DownloadManager
                val download = config as DownloadVO
                if (result is Result.Error) {
                    // When the existing downloads could not be listed, only this download's size
                    // is checked against free storage.
                    if (getFreeStorageBytes(manager.context) > download.downloadSize) {
                        val contentProvider = download.contentProvider
                        val assetId = download.assetId
                        val params: GetDownloadLimitsParams = GetDownloadLimitsParams(assetId, contentProvider)
                        // Case 0 of ResultHandlerLambda receives the limits result, with the same
                        // manager and download captured.
                        val handler: ResultHandlerLambda = ResultHandlerLambda(0, manager, download)
                        manager.getDownloadLimitsUseCase.launchAsyncResult(params = params, onResult = handler)
                    } else {
                        // The listener may be null, in which case no dialog is shown, but the
                        // event is still tracked.
                        val listener = manager.downloadListener
                        listener?.onDialogAction(DownloadLimitDialog.DOWNLOAD_LIMIT_SIZE)
                        val eventType = EventType.CONTENT_DOWNLOAD_ERROR
                        val errorTitle = WasABI.getWordingString("download.deviceSizeLimitTitleError")
                        val seriesId = download.seriesId
                        DownloadManager.trackDownloadEvent(eventType, download.id, download.title, seriesId, errorTitle)
                    }
                } else {
                    // Result is expected to be only Error or Success; any other subtype throws.
                    if (result !is Result.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                    val free = getFreeStorageBytes(manager.context)
                    val data = result.data as Iterable<WamDownload>
                    val list = data.map { it.downloadSize }
                    // The check is strict: with 5000 bytes free, existing downloads of 1000 and
                    // 2000 and a new one of 1500, it proceeds (5000 > 4500). A new one of 2000
                    // makes the total exactly 5000, so the size-limit path is taken.
                    if (free > list.sum() + download.downloadSize) {
                        val contentProvider = download.contentProvider
                        val assetId = download.assetId
                        val params: GetDownloadLimitsParams = GetDownloadLimitsParams(assetId, contentProvider)
                        val handler: ResultHandlerLambda = ResultHandlerLambda(0, manager, download)
                        manager.getDownloadLimitsUseCase.launchAsyncResult(params = params, onResult = handler)
                    } else {
                        val sizeListener = manager.downloadListener
                        sizeListener?.onDialogAction(DownloadLimitDialog.DOWNLOAD_LIMIT_SIZE)
                        val sizeEventType = EventType.CONTENT_DOWNLOAD_ERROR
                        val sizeErrorTitle = WasABI.getWordingString("download.deviceSizeLimitTitleError")
                        val sizeSeriesId = download.seriesId
                        DownloadManager.trackDownloadEvent(sizeEventType, download.id, download.title, sizeSeriesId, sizeErrorTitle)
                    }
                }
                return Unit
            }
            else -> {
                // request must be a SceneViewModel and config the scene id String.
                val result = p1 as Result2<Any?>
                if (result is Result2.Success<Any?>) {
                    val program = result.value as ExtendedProgramOnChannel?
                    (request as SceneViewModel).alertLazy.value.value = program?.copy(sceneId = config as String)
                    val unit = Unit
                    Result2.Success(unit)
                } else {
                    if (result !is Result2.Failure<Any?>) {
                        throw NoWhenBranchMatchedException()
                    }
                    val failure = result as Result2.Failure<Any?>
                    val error = failure.error
                    val details = failure.details
                    Result2.Failure(error, details)
                }
                // Unit is returned for both success and failure, so the caller sees no difference.
                return Unit
            }
        }
    }
}
