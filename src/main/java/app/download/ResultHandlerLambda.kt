/*
 * Handles five kinds of async result, picked by the branch code, with each branch casting target
 * and arg to the types it needs. Branch 0 checks download limits and either shows a limit dialog
 * and tracks an error, or registers an offline downloader and starts its job on the IO dispatcher.
 * Branch 1 applies an audio or subtitle pick to the player, and branch 2 fills a scene dialog with
 * content details. Branch 3 turns trailer player info into a player init event, and any other
 * branch forwards a profile intent to the view model and then to a callback.
 */
package app.download

import analytics3.EventType
import app.ads.toPlayerVoFromPlayerInfo
import app.clicks.DownloadLimitDialog
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.model2.AudioSubtitleInfo
import app.model2.ContentType
import app.model2.ContentTypeMapper
import app.mapper2.ContentMapper
import app.navigation.Event
import app.norvaren.ui.NorvaRenViewModel
import app.player.BasePlayerFragment
import app.pin.ProfileIntent
import app.result2.Result2
import app.selection.SceneViewModel
import app.vo.ErrorVO
import app.vps.PlayerAction
import app.vps.VpsUiState
import app.wam.video.WamVps

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMDownloadLimits
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.model.WAMPlayerInfoStatusCode
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse

import download.OfflineDownloader
import download.DownloadVO

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultHandlerLambda(
        private val branch:Int,
        private val target:Any,
        private val arg:Any?
) : Function1<Any,Any?>{
    override fun invoke(p1:Any):Any? {
        when(branch) {
            0->{
                val downloads = p1 as Result<WAMDownloadLimits>
                val self = target as DownloadManager
                val download = arg as DownloadVO
                when (downloads) {
                    is Result.Error -> {
                        // A failed limits lookup only reports the download id to the listener; no
                        // dialog or event is tracked.
                        self.downloadListener?.onDownloadError(download.id)
                    }

                    is Result.Success -> {
                        val limits = downloads.data
                        // The asset limit is checked before the monthly limit, so when both are
                        // set only the content-limit dialog is shown; the download starts only
                        // when neither is set.
                        when {
                            limits.assetLimit -> {
                                self.downloadListener?.onDialogAction(DownloadLimitDialog.DOWNLOAD_LIMIT_CONTENT)
                                self.trackDownloadEvent(
                                    EventType.CONTENT_DOWNLOAD_ERROR,
                                    download.id,
                                    title = download.title,
                                    seriesId = download.seriesId,
                                    error = WasABI.getWordingString("download.downloadContentLimitTitleError")
                                )
                            }

                            limits.monthlyLimit -> {
                                self.downloadListener?.onDialogAction(DownloadLimitDialog.DOWNLOAD_LIMIT_TIME)
                                self.trackDownloadEvent(
                                    EventType.CONTENT_DOWNLOAD_ERROR,
                                    download.id,
                                    title = download.title,
                                    seriesId = download.seriesId,
                                    error = WasABI.getWordingString("download.downloadContentLimitTitleError")
                                )
                            }
                            else -> {
                                // The downloader goes into pendingDownloads before the job
                                // launches, so failure handlers that search that list by id can
                                // find and remove it.
                                val downloader = OfflineDownloader(download.id, self.context, self)
                                self.pendingDownloads.add(downloader)
                                // The download job runs on a new IO-dispatcher scope, so this call
                                // returns at once and the start event is tracked without waiting
                                // for the job.
                                CoroutineScope(Dispatchers.IO).launch(block = DownloadJob(self, download))
                                self.trackDownloadEvent(
                                    EventType.CONTENT_DOWNLOAD_START,
                                    download.id,
                                    title = download.title,
                                    seriesId = download.seriesId,
                                    error = null
                                )
                            }
                        }
                    }
                }
            }
            // Marks the chosen track as selected, stores it in the shared reference so the caller
            // sees the latest pick, then tells the player to switch by codeId and language.
            1->{
                (p1 as AudioSubtitleInfo).selected = true
                (target as Ref.ObjectRef<AudioSubtitleInfo>).element = p1
                (arg as BasePlayerFragment).player.selectAudioSubtitle(p1.codeId, p1.language)
            }
            2->{
                val data = p1 as Result2<*>
                val self = target as SceneViewModel
                // A success needs a WamVps value and a String arg; a failure only sets a default
                // ErrorVO as the content source.
                when (data) {
                    is Result2.Success<*> -> (self.dialogLazy.value as MutableLiveData<Any?>).value =
                        ContentMapper.toContentDetails(
                            data.value as WamVps, arg as String, null
                        )
                    is Result2.Failure<*> -> self.contentSource.value = ErrorVO()
                }
            }
            3-> {
                val response = p1 as WasABIResponse
                val self = target as ContentDetailViewModel
                // The flag is set before the status is read, so it is true whatever the outcome.
                self.pendingOrderRequest = true

                when (response.requestStatus as WAMPlayerInfoStatusCode) {
                    WAMPlayerInfoStatusCode.SUCCESS -> {
                        val playerInfo = response.model as WAMPlayerInfo?
                        val actionMetas = self.globalConfig?.sourceType2DRM
                        val videoFormat =
                            ContentTypeMapper.toTypeString(ContentType.TRAILER)
                        // A null arg becomes an empty content URL.
                        val contentUrl = arg as String? ?: ""
                        val isAds = false
                        val playerVo = toPlayerVoFromPlayerInfo(
                            playerInfo,
                            videoFormat,
                            contentUrl,
                            isAds,
                            actionMetas ?: emptyList(),
                            playerConfig = self.globalConfig?.playerConfig
                        )
                        // The current mute setting is read from the state flow, so the new player
                        // starts with the same mute state.
                        self.emitEvent(
                            initAction = PlayerAction.Playback.InitPlayer(
                                playerVo,
                                (self.stateFlow.value as VpsUiState).isPlayerMuted
                            )
                        )
                    }

                    // A parental-rights status only fires a dialog event; any other non-success
                    // status does nothing.
                    WAMPlayerInfoStatusCode.PARENTAL_RIGHTS_ISSUE ->
                        self.dialogEventsSource.value = Event(Unit)

                    else -> {}
                }
            }
            else->{
                (target as NorvaRenViewModel).dispatchIntent(p1 as ProfileIntent)
                (arg as Function1<Any, Any?>).invoke(p1)
            }
        }
        // Every branch falls through to Unit, so callers get no result value.
        return Unit
    }
}
