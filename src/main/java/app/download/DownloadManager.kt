/*
 * Keeps an in-memory queue of offline download tasks and mirrors their progress, state, license
 * dates and playback paths into stored download records through async actions. A request must pass
 * a free-space check and then a download-limits check. If it passes, a task is queued and
 * configured with stream info, its artwork is saved and its record is stored, after which
 * startNextDownload starts the first task waiting to download. Task callbacks write back to
 * storage, notify downloadListener and, on error events, delete the download. Each deletion
 * removes the artwork file and the record and then moves the queue on.
 */
package app.download

import android.content.Context
import analytics3.EventType
import app.async.AsyncRunner
import app.async.UseCase
import app.channels.WamUserConfigHolder
import app.concurrent.AsyncUseCase
import app.navigation.DownloadListener
import app.navigation.NavigationListener
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.channels.getFreeStorageBytes
import app.clicks.DownloadLimitDialog
import app.download.model.WamDownload
import app.image.ImageLoaderHolder
import app.profile2.WamProfileList.WamProfile
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import coil.request.ImageRequest
import com.orange.es.orangetv.R
import com.orange.es.wasabi.model.WAMDownloadLimits
import download.DownloadVO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api.GlobalConfig
import app.mapping.ContentMapper
import app.result2.Result2
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import com.orange.es.wasabi.util.notNull
import data.downloads.toModelStatus
import data.downloads.toOfflineDownloader
import com.orange.es.wasabi.util.Result
import download2.AddDownloadAction
import download2.GetAllDownloadsAction
import download2.GetDownloadByIdAction
import download2.GetDownloadLimitsAction
import download2.GetUncompletedDownloadsAction
import download2.GetVideoDownloadInfoAction
import download2.RemoveDownloadByIdAction
import download2.SetDownloadInfoAction
import download2.SetDownloadStateAction
import download2.SetDownloadingInfoAction
import download2.SetLicenseEndDateAction
import download2.SetPlayingInfoAction
import download.OfflineDownloader
import tcs.usecases.GetTcsForProfileUseCase
import wam.scene.RowSource
import java.io.File
import kotlinx.coroutines.GlobalScope
import org.koin.core.component.KoinComponent

/**
 * Serves both as the listener that tasks report to and as the handler for download requests from
 * the content sheet; each storage operation comes in as its own injected action.
 */
class DownloadManager(
    val context: Context,
    private val getVideoDownloadInfo: GetVideoDownloadInfoAction,
    private val addDownloadUseCase: AddDownloadAction,
    private val removeDownloadUseCase: RemoveDownloadByIdAction,
    private val setDownloadingInfoUseCase: SetDownloadingInfoAction,
    private val setDownloadStateUseCase: SetDownloadStateAction,
    private val setDownloadInfoDataUseCase: SetDownloadInfoAction,
    private val setDownloadPlayingInfoUseCase: SetPlayingInfoAction,
    val getUnCompletedDownloadsUseCase: GetUncompletedDownloadsAction,
    private val getAllDownloadsUseCase: GetAllDownloadsAction,
    private val setDownloadLicenseEndDateUseCase: SetLicenseEndDateAction,
    private val getDownloadByIdUseCase: GetDownloadByIdAction,
    private val getDownloadLimitsUseCase: GetDownloadLimitsAction,
    getTCSUseCase: GetTcsForProfileUseCase,
) : app.download.DownloadListener, NavigationListener, KoinComponent {

    /**
     * The list order decides which task starts next, because startNextDownload takes the first
     * TO_DOWNLOAD entry. A task leaves this list when it reports a start or when it is deleted.
     */
    var pendingDownloads: MutableList<DownloadTask> = arrayListOf()
    private var pendingUrl = ""
    /**
     * Gets progress, state, removal, dialog and error notices; while it is null every notice is
     * dropped through the safe calls.
     */
    var downloadListener: DownloadListener? = null
    /**
     * Stays null until the TCS call in init succeeds; its playerConfig is handed to each task that
     * is created or configured afterwards.
     */
    var syncHelper: GlobalConfig? = null

    /**
     * On construction, every stored download becomes a pending task. The sync helper (the
     * profile's TCS configuration) is filled in later, so until then syncHelper stays null and
     * restored tasks get no player configuration.
     */
    init {
        AsyncRunner.launchAsyncWithResult(getAllDownloadsUseCase) { result ->
            // Restored tasks that were queued or under way are paused; the others keep
            // their stored state.
            if (result is Result.Success) pendingDownloads.addAll(result.data.map {
                it.toOfflineDownloader(context, this, syncHelper?.playerConfig).also { task ->
                    if (task.state == DownloadState.TO_DOWNLOAD || task.state == DownloadState.DOWNLOADING ||
                        task.state == DownloadState.PREPARING) task.setState(DownloadState.PAUSED)
                }
            })
        }
        // The TCS lookup runs in GlobalScope with the current user details; a failed result leaves
        // syncHelper null, so tasks get no player configuration.
        UseCase.executeDefault(
            getTCSUseCase,
            GlobalScope,
            GetTcsForProfileUseCase.Params(WamUserConfigHolder.createUserDetails(), false),
            {
                if (it is Result2.Success) syncHelper = ContentMapper.toContent(it.value, null)
            }
        )
    }

    /**
     * Stores internalUrl as the item's playing info and ignores the write result. It then drops
     * the item from the queue and starts the next task waiting to download.
     */
    override fun onDownloadStarted(internalUrl: String, item: OfflineDownloader) {
        AsyncUseCase.launchWithCallback(
            setDownloadPlayingInfoUseCase, null,
            params = SetPlayingInfoAction.SetPlayingInfoParams(item.id, internalUrl),
            onResult = {
            })
        pendingDownloads.remove(item)
        startNextDownload()

    }

    /**
     * Reads the stored record before acting. A record already in ERROR state produces an error
     * event with generic wording. Whatever was read, every error event then deletes the download;
     * other events do nothing.
     */
    override fun onDownloadUpdated(status: DownloadEvent, item: DownloadTask) {
        // The wording is read once per event on the calling thread, even when no error event ends
        // up being tracked.
        val genericError = WasABI.getWordingString("download.downloadContentGenericError")
        AsyncUseCase.launchAsyncResult(getDownloadByIdUseCase,
            success = {
                (it as? Result.Success)?.data?.let { model ->
                    if (model.state == com.orange.es.wasabi.database.DownloadState.ERROR) {
                        // A null or empty title is sent as "", and a null seriesId as "", which
                        // trackDownloadEvent reports as a movie.
                        trackDownloadEvent(
                            event = EventType.CONTENT_DOWNLOAD_ERROR,
                            id = model.id,
                            title = model.title.takeIf { !it.isNullOrEmpty() } ?: "",
                            error = genericError,
                            seriesId = model.seriesId ?: ""
                        )
                    }
                }
                // The stored download is removed only once it has been read for the failure event.
                when (status) {
                    // All the error kinds listed take the same delete path; an event kind not
                    // listed falls into else and keeps its files and record.
                    DownloadEvent.ERROR_DRM -> {
                        deleteDownloadById(item.id)
                    }
                    DownloadEvent.ERROR_NETWORK -> {
                        deleteDownloadById(item.id)
                    }
                    DownloadEvent.ERROR_UNKNOWN, DownloadEvent.ERROR_BAD_URL, DownloadEvent.ERROR_BAD_CONTENT,
                    DownloadEvent.ERROR_FILE_ACCESS -> {
                        deleteDownloadById(item.id)
                    }
                    DownloadEvent.ERROR_NO_SPACE -> {
                        deleteDownloadById(item.id)
                    }
                    else -> {Unit}
                }
            },
            params = GetDownloadByIdAction.GetDownloadByIdParams(item.id)
        )
    }

    /**
     * Besides progress, this handles license-date and status events; any other event kind is
     * ignored.
     */
    override fun onDownloadFinished(status: DownloadEvent, item: OfflineDownloader) {
        when (status) {
            DownloadEvent.PROGRESS_CHANGE -> {
                // The progress is written to the record and also pushed to the list, so the screen
                // does not wait for the write.
                AsyncUseCase.launchWithCallback(
                    setDownloadingInfoUseCase, null,
                    params = SetDownloadingInfoAction.SetDownloadingInfoParams(
                        item.id,
                        item.getProgress()
                    )
                )
                downloadListener?.updateProgress(item.getProgress(), item.id)
            }
            // The expiry is passed to notNull, whose block stores it as the record's license end
            // date.
            DownloadEvent.UPDATE_LICENCE_DATE -> notNull(item.licenseExpiry) {
                AsyncUseCase.launchWithCallback(
                    setDownloadLicenseEndDateUseCase, null,
                    params = SetLicenseEndDateAction.SetLicenseEndDateParams(
                        item.id, it
                    )
                )
            }
            DownloadEvent.UPDATE_STATUS -> {
                // The task state is translated to the stored status by toModelStatus before it is
                // written; the write result is ignored.
                val state = item.getState()
                AsyncUseCase.launchWithCallback(
                    setDownloadStateUseCase, null,
                    params = SetDownloadStateAction.SetDownloadStateParams(
                        item.id,
                        toModelStatus(state)
                    ),
                    onResult = {

                    }
                )
            }
            else -> {

            }
        }
    }

    /**
     * Every pending task has its files deleted and is removed before the list is cleared. The
     * reload then deletes every stored download; complete ones also lose their offline copy.
     */
    fun clearDownloads() {
        pendingDownloads.onEach {
            deleteDownloadFiles(it.id)
            it.remove()
        }
        // The list is cleared after the loop instead of inside it, so the list is never changed
        // while onEach walks it.
        pendingDownloads.clear()
        AsyncRunner.launchAsyncWithResult(getAllDownloadsUseCase) { result ->
            if (result is Result.Success) result.data.forEach { download ->
                if (download.state == com.orange.es.wasabi.database.DownloadState.COMPLETE) {
                    OfflineDownloader(download.id, context, this).remove()
                }
                // This also runs for ids already deleted in the loop above; File.delete just
                // returns false when the image is already gone.
                deleteDownloadFiles(download.id)
            }
        }
    }

    /**
     * The pending task is dropped after an async lookup, while the file and record deletion below
     * starts right away.
     */
    fun deleteDownloadById(id: String) {
        // The lookup result is not inspected. Its callback only finds the task by id in
        // pendingDownloads, removes it and drops it from the list.
        AsyncUseCase.launchAsyncResult(
            getDownloadByIdUseCase,
            success = {
                // The pending task of the download is removed and dropped from the queue.
                pendingDownloads.find { task -> task.id == id }?.let { task ->
                    task.remove()
                    pendingDownloads.remove(task)
                }
            },
            params = GetDownloadByIdAction.GetDownloadByIdParams(id)
        )
        // This deletion does not wait for the lookup, so the record may be gone before the
        // callback above runs.
        deleteDownloadFiles(id)
    }

    fun deleteDownloadFiles(id: String) {
        // This is the same filesDir/Images/<id>.jpg path that storeDownload writes; the boolean
        // returned by delete is ignored.
        File("${context.filesDir?.absolutePath}/Images/$id.jpg").delete()
        AsyncUseCase.launchWithCallback(
            removeDownloadUseCase, null,
            params = RemoveDownloadByIdAction.RemoveDownloadByIdParams(id),
            onResult = {
                // The list is told of the removal and the queue goes on (the compiled ActionRunner, kind 0).
                downloadListener?.onDownloadRemoved(id)
                startNextDownload()
            }
        )
    }

    companion object {
        /**
         * The content type depends only on seriesId: "" gives MOVIES and any non-empty value, such
         * as "s12", gives SERIES. An error that is null or blank, such as "  ", is left out of the
         * properties. The extras carry the download id, the last profile id (or "") and the last
         * profile name (or "").
         */
        fun trackDownloadEvent(event: EventType, id: String, title: String, seriesId: String, error: String? = null) {
            val properties = mutableMapOf<String, String>(
                Pair(YouboraFireEvent.TITLE.value, title),
                Pair(YouboraFireEvent.TYPE_CONTENT.value,
                    if(seriesId.isEmpty()) RowSource.ContentType.MOVIES.toString() else RowSource.ContentType.SERIES.toString())
            )
            if (!error.isNullOrBlank()) {
                properties[YouboraFireEvent.DOWNLOAD_ERROR.value] = error
            }
            WasABI.eventsHandler.trackEvent(
                event,
                properties,
                mutableMapOf<String, String>(
                    Pair(YouboraFireEvent.EXTRA_5.value, id),
                    Pair(YouboraFireEvent.EXTRA_7.value, WasABI.wamConfig.lastProfileId?.toString() ?: ""),
                    Pair(YouboraFireEvent.EXTRA_8.value, WasABI.wamConfig.lastProfileName ?: "")
                )
            )
        }
    }


    /**
     * The content sheet's download: it goes on when the device has room for every stored download
     * and this one, and the download limits allow it.
     */
    override fun onDownloadRequested(download: DownloadVO) {
        // Sums downloadSize over every stored download, using 0 if the read fails. Free space must
        // be strictly greater than that sum plus the new size. For example, with 3 GB stored and 2
        // GB requested, exactly 5 GB free fails and anything above 5 GB passes.
        getAllDownloadsUseCase.launchAsyncWithResult { stored ->
            val storedSize = (stored as? Result.Success)?.data?.sumOf { it.downloadSize } ?: 0L
            if (context.getFreeStorageBytes() > storedSize + download.downloadSize) {
                AsyncUseCase.launchWithCallback(getDownloadLimitsUseCase, null,
                    GetDownloadLimitsAction.GetDownloadLimitsParams(download.assetId, download.contentProvider)) { onDownloadLimits(it, download) }
            } else {
                // Nothing is queued in this branch; the user sees the size dialog and an error
                // event is tracked with the device-size wording.
                downloadListener?.onDialogAction(DownloadLimitDialog.DOWNLOAD_LIMIT_SIZE)
                trackDownloadEvent(EventType.CONTENT_DOWNLOAD_ERROR, download.id, download.title, download.seriesId,
                    WasABI.getWordingString("download.deviceSizeLimitTitleError"))
            }
        }
    }

    /**
     * Only tasks still in pendingDownloads can be paused; an unknown id does nothing.
     */
    override fun onDownloadPaused(downloadId: String) {
        pendingDownloads.find { it.id == downloadId }?.pause()
    }

    /**
     * Like pausing, this reaches only tasks still held in pendingDownloads.
     */
    override fun onDownloadResumed(downloadId: String) {
        pendingDownloads.find { it.id == downloadId }?.start()
    }

    /** The content's limit is checked before the monthly one; within both, the download is queued. */
    private fun onDownloadLimits(result: Result<WAMDownloadLimits?>, download: DownloadVO) {
        // A failed lookup reports an error to the listener and stops. The ?: Unit keeps the return
        // type Unit when the listener is null.
        if (result !is Result.Success) return downloadListener?.onDownloadError(download.id) ?: Unit
        // If both limits are true, the content dialog wins. If data is null or both limits are
        // false, there is no dialog.
        val limitDialog = when {
            result.data?.assetLimit == true -> DownloadLimitDialog.DOWNLOAD_LIMIT_CONTENT
            result.data?.monthlyLimit == true -> DownloadLimitDialog.DOWNLOAD_LIMIT_TIME
            else -> null
        }
        if (limitDialog != null) {
            downloadListener?.onDialogAction(limitDialog)
            trackDownloadEvent(EventType.CONTENT_DOWNLOAD_ERROR, download.id, download.title, download.seriesId,
                WasABI.getWordingString("download.downloadContentLimitTitleError"))
            return
        }
        // The task is queued before the job starts, so the state callbacks find it by id.
        val task = OfflineDownloader(download.id, context, this)
        pendingDownloads.add(task)
        // The job runs in a new IO scope tied to no lifecycle. The start event below is tracked at
        // once, before the info fetch or the store has succeeded.
        CoroutineScope(Dispatchers.IO).launch { storeDownload(task, download) }
        trackDownloadEvent(EventType.CONTENT_DOWNLOAD_START, download.id, download.title, download.seriesId)
    }

    /**
     * The stream's download info configures the task (without it the task fails with a bad url and
     * is dropped); the artwork is kept under filesDir/Images, the download stored, and the queue goes on.
     */
    private suspend fun storeDownload(task: OfflineDownloader, download: DownloadVO) {
        // The action runs in the IO coroutine, and its model is read directly with no check of the
        // result.
        val info = getVideoDownloadInfo.execute(
            GetVideoDownloadInfoAction.Params(download.id, AppDcsParams.INSTANCE, ChannelListLoader.instance)).model
        withContext(Dispatchers.Main) { task.configure(info.url, info.token, info.licenseUrl, info.drm, syncHelper?.playerConfig) }
        // With an empty url the method returns after configure, so no artwork is written, no
        // record is stored and the queue does not move.
        if (info.url.isEmpty()) return
        // A failed load or a drawable that is not a BitmapDrawable falls back to the placeholder
        // resource, so there is always a bitmap to compress.
        val artwork = (ImageLoaderHolder.getImageLoader(context).execute(ImageRequest.Builder(context).data(download.image)
            .allowHardware(false).build()).drawable as? BitmapDrawable)?.bitmap
            ?: BitmapFactory.decodeResource(context.resources, R.drawable.ic_placeholder)
        // mkdirs creates the Images directory the first time it is needed; deleteDownloadFiles
        // later removes this same file.
        val image = File(context.filesDir, "Images/${download.id}.jpg").apply { parentFile?.mkdirs() }
        image.outputStream().use { artwork.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val profile = download.profile?.let {
            // The profile id is parsed to an Int for the second field; a non-numeric id gives null
            // there.
            WamProfile(it.id, it.id.toIntOrNull(), null, null, it.name, it.suspended, it.type.id, null, it.editable, null, null, null)
        }
        // The record keeps the absolute artwork path and the stream url, token, license url and
        // drm from the info, and takes the current time in milliseconds.
        val stored = addDownloadUseCase.execute(AddDownloadAction.AddDownloadParams(WamDownload(
            download.id, download.title, toModelStatus(download.state), image.absolutePath, download.duration, download.seriesId,
            download.seriesName, download.episode, download.season, download.downloadSize, download.resumePosition, "",
            info.url, info.token, System.currentTimeMillis(), 0L, download.downloadPercentage, info.licenseUrl, info.drm, profile)))
        // A failed store leaves the task in pendingDownloads with no state notice and does not
        // start the queue.
        withContext(Dispatchers.Main) {
            if (stored is Result.Success) {
                downloadListener?.onDownloadStateChanged(download.id, DownloadState.PREPARING)
                startNextDownload()
            }
        }
    }

    /** With the network back, paused tasks resume and the queue goes on. */
    fun startPendingDownloads() {
        // Every paused task is resumed, and then at most one TO_DOWNLOAD task is started.
        pendingDownloads.filter { it.state == DownloadState.PAUSED }.forEach { it.start() }
        startNextDownload()
    }

    /** Without the network, running tasks pause. */
    fun pauseRunningDownloads() {
        // Only DOWNLOADING tasks are paused; PREPARING and TO_DOWNLOAD tasks keep their state.
        pendingDownloads.filter { it.state == DownloadState.DOWNLOADING }.forEach { it.pause() }
    }

    private fun startNextDownload() {
        // Starts at most one task per call, the first TO_DOWNLOAD task in list order; an empty
        // list or no waiting task does nothing.
        pendingDownloads.firstOrNull { it.state == DownloadState.TO_DOWNLOAD }?.let {
            notNull(it) { item -> item.start() }
        }
    }
}
