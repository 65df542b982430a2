/*
 * Implements one Function1 that chooses among several unrelated callbacks by an integer selector,
 * each acting on a target captured at construction. Each time invoke runs, it casts target and
 * argument to the types its branch expects, so a mismatched pair throws ClassCastException. Branch
 * 4 prepares playback: it builds audio and subtitle track lists when language options are shown,
 * adjusts the resume time, may start a fade-in zapping preview, binds the player and opens a
 * session for most content types. The other branches send results into view models, set text,
 * build a holder or copy UI state, and any selector not matched falls to the else branch.
 */
package androidx.compose.animation.core

import android.view.animation.AnimationUtils
import androidx.compose.foundation.content.internal.ContentSwitchFunction
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import com.orange.es.wasabi.mapper.parseColorValue
import com.orange.es.wasabi.util.WasABIResponse
import app.model2.AudioSubtitleInfo
import app.model2.ContentType
import app.model2.ContentTypeMapper
import app.channels.AppState
import common.getDeviceId
import common.getLocalizedText
import views.loadImage
import app.player.PreviewStartListener
import app.player.BasePlayerFragment
import app.player.viewmodel.PlayerViewModel
import app.player.viewmodel.ContinueWatchingViewModel
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.navigation3.NavigationRowAdapter
import app.result2.Result2
import app.settings.SettingsEntryViewModel
import app.settings.detail.SettingsFragment
import ui.SettingsAction
import app.ui.listeners.RecordCheckButton
import app.vo.ErrorVO
import app.wam.video.WamVideoAsset
import kotlin.jvm.internal.Ref
import profile.pin.ProfileEvent
import profile.pin.ProfileSelectionUiState

/**
 * The target and selector are fixed at construction, so one instance always runs the same branch
 * against the same object.
 */
class BoundSwitchFunction(
    @JvmField val target: Any?,
    @JvmField val selector: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> SeekableTransitionState.b(target as SeekableTransitionState<*>, p1 as Long)
            1 -> TextFieldMagnifierNodeImpl28.b(target as TextFieldMagnifierNodeImpl28, p1 as Density)
            2 -> SelectionManager.f(target as SelectionManager, p1 as LayoutCoordinates)
            3 -> DefaultTwoRowsTopAppBarOverride.g(target as Function0<*>, p1 as DrawScope)
            4 -> {
                // The cast allows null, but the non-null assertions further down throw
                // NullPointerException if a null value arrives.
                val playerInfo = p1 as PlayerVO?
                val fragment = target as BasePlayerFragment
                // Comparing with true means a null showLanguageOptions skips track building
                // entirely.
                if (fragment.infoPlayer.showLanguageOptions == true) {
                    val audioTracks = ArrayList<AudioSubtitleInfo>()
                    val audio = playerInfo!!.availableDubbing
                    for(code in audio) {
                        audioTracks.add(AudioSubtitleInfo(locale = code, langIdentifier = getLocalizedText(code)))
                    }
                    // The loaded flags stop a repeated invocation from pushing the same track
                    // lists into the view model twice.
                    if (!(fragment.viewModel as PlayerViewModel).audioTracksLoaded) {
                        (fragment.viewModel as PlayerViewModel).loadAudioTracks(audioTracks)
                    }
                    // subtitle tracks
                    val subtitleTracks = ArrayList<AudioSubtitleInfo>()
                    // Inserted at index 0, the no-subtitle entry always comes first; for example,
                    // subtitle codes es and en produce three entries, NoSubtitles, es, en.
                    val noSubtitle = AudioSubtitleInfo(code = "-1", locale = "NoSubtitles", langIdentifier = "lang.NoSubtitles")
                    subtitleTracks.add(0, noSubtitle)
                    val subtitles = playerInfo.availableSubtitles
                    for (code in subtitles) {
                        subtitleTracks.add(AudioSubtitleInfo(locale = code, langIdentifier = getLocalizedText(code)))
                    }
                    if (!(fragment.viewModel as PlayerViewModel).subtitleTracksLoaded) {
                        (fragment.viewModel as PlayerViewModel).loadSubtitleTracks(subtitleTracks)
                    }
                }
                // the result of this comparison is not used
                playerInfo?.sourceType == "SmoothStreaming"
                playerInfo!!
                // Because && binds tighter than ||, catchup content takes the resume position only
                // when resumeTime is still 0, while NPVR content always takes it.
                if (fragment.infoPlayer.contentType === ContentType.CATCHUP && fragment.infoPlayer.resumeTime == 0L
                    || ContentType.NPVR === fragment.infoPlayer.contentType
                ) {
                    fragment.infoPlayer.resumeTime = playerInfo.resumePosition
                }
                val globalConfig = AppState.preferenceStore
                // The zapping preview needs a preference store, the transition option enabled,
                // live content and a non-blank channel logo URL.
                if (globalConfig != null && globalConfig.isZappingWithTransition
                    && fragment.infoPlayer.contentType === ContentType.LIVE
                    && !fragment.infoPlayer.channelLogoUrl.isBlank()
                ) {
                    // The controls are hidden before the logo fades in, and PreviewStartListener
                    // receives the animation callbacks.
                    fragment.setControlsVisible(false)
                    fragment.commonLayout.imagePreviewZappingTransition.let {
                        it.loadImage(fragment.infoPlayer.channelLogoUrl)
                        val animation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.fade_in)
                        animation.setAnimationListener(PreviewStartListener(fragment))
                        fragment.commonLayout.imagePreviewZappingTransition.startAnimation(animation)
                    }
                }
                // Binding runs for every content type, after the resume time and preview steps.
                fragment.player.bind(playerInfo, fragment.lifecycle)
                // A session opens only when the content is not a trailer, banner or download and
                // the service string differs from the preroll type string.
                if (fragment.infoPlayer.contentType !== ContentType.TRAILER &&
                    playerInfo.service != ContentTypeMapper.toTypeString(ContentType.PREROLL)  &&
                    fragment.infoPlayer.contentType !== ContentType.BANNER &&
                    fragment.infoPlayer.contentType !== ContentType.DOWNLOAD
                ) {
                    (fragment.viewModel as PlayerViewModel).channelCode = fragment.context?.getDeviceId()
                    (fragment.viewModel as PlayerViewModel)
                        .playerInfo
                        .getValue()
                        .let {
                            // The session opens only if the playerInfo holder currently has a
                            // value, using the channelCode set just before from the device id.
                            if (it != null) {
                                (fragment.viewModel as PlayerViewModel).openSession(it.service, it.id)
                            }
                        }
                }
                Unit
            }
            5 -> {
                // A success sends the asset to tcsSource, and any failure replaces contentSource
                // with a new empty ErrorVO, so the failure payload is not passed on.
                when (val result = p1 as Result2<WamVideoAsset, ErrorVO>) {
                    is Result2.Success -> (target as ContinueWatchingViewModel).tcsSource.postValue(result.value)
                    is Result2.Failure -> (target as ContinueWatchingViewModel).contentSource.value = ErrorVO()
                }
                // Unit is returned explicitly so this branch yields Unit whichever case matched.
                Unit
            }
            6 -> (target as RecordCheckButton).setText(p1 as String)
            7 -> ((target as SettingsFragment).viewModel as SettingsEntryViewModel).dispatchIntent(p1 as SettingsAction)
            8 -> (target as NavigationRowAdapter).ComposeRowHolder(p1 as ComposeView)
            // The event's visible flag becomes showActivateRecommendations in a copy of the
            // incoming state, so the passed state object is left unchanged.
            9 -> (target as ProfileEvent.ToggleInfoVisibility).visible.let { a ->
                (p1 as ProfileSelectionUiState).copy(showActivateRecommendations = a)
            }
			10 -> {
                // An error response sets contentSource to an empty ErrorVO, and a successful one
                // updates state through a ContentSwitchFunction with selector 4.
                if ((p1 as WasABIResponse).hasError) {
                    (target as ContentDetailViewModel).contentSource.value = ErrorVO()
                } else {
                    (target as ContentDetailViewModel).updateState(ContentSwitchFunction(4))
                }
                Unit
            }
            else -> (target as Ref.IntRef).parseColorValue(p1 as String)
        }
    }

}
