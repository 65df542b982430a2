/*
 * Selects one of ten behaviors by the selector fixed at construction. Some branches forward to
 * existing functions, and others build copies of UI state. Branch 6 works out the audio and
 * subtitle tracks and then loads video info on a player view model. Each call casts the stored
 * target and the invoke argument to the types its branch needs. In branch 6, configured language
 * lists replace those read from the asset, and a language already stored in PlaybackSession takes
 * precedence over the resolved preference.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.material3.TooltipScope
import androidx.compose.material3.measureTooltip
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.layout.MeasureScope
import app.channels.ui.ChannelItemVO
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMConfig
import com.telvanex.vodownloader.VODownloader
import common.Languages
import common.PlaybackSession
import download.OfflineDownloader
import events.ActionEvent
import login.LoginField
import app.login3.LoginUiState
import app.player.viewmodel.PlayerViewModel
import profileedit.ProfileEditAction
import app.selection.SceneViewModel
import app.dispatch.SceneFragment
import tracks.TrackOption
import ui.TrackPreferences
import video.VideoAsset
import app.player.VodPlayerFragment

/**
 * Runs one of several merged callbacks against [target], chosen by [selector].
 */
class SwitchedLambda(val target: Any, val selector: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Selectors 0 to 8 have dedicated branches; any other value falls to the else branch,
        // which builds a login state.
        when (this.selector) {
            8 -> {
                val event = p0 as ActionEvent
                // Only ActionEvent.Confirmed runs the stored Function0; every other event throws
                // NoWhenBranchMatchedException.
                if (event != ActionEvent.Confirmed) {
                    throw NoWhenBranchMatchedException()
                }
                (this.target as Function0<*>).invoke()
                return Unit
            }
            7 -> {
                val profile = p0 as ProfileVO
                // The stored OnAvatarSelected action's image is passed to copyDefault together
                // with the incoming profile, and that result is returned.
                return ProfileVO.copyDefault(profile, null, (this.target as ProfileEditAction.OnAvatarSelected).image, null, null, 253)
            }
            6 -> {
                // The asset may be null; in that case no track lists come from it and the duration
                // falls back to 0.
                val asset = p0 as VideoAsset?
                val companion = VodPlayerFragment.Companion
                // Only the asset's first track group is consulted; any later groups are ignored.
                val trackGroup = asset?.trackGroups?.firstOrNull()
                val player = (this.target as VodPlayerFragment)
                val viewModel = player.playerViewModel()
                val service = player.infoPlayer().service
                val offerId = player.infoPlayer().id

                var audioLanguages: List<String>? = trackGroup?.audios?.map { it.language }
                val audioPreferences = player.playerViewModel().trackPreferences.value as TrackPreferences?
                var audio = audioPreferences?.audio
                // A blank preferred audio is treated like a missing one. The user config
                // preference is used instead, or an empty string when that is absent. For example,
                // a preference of "  " becomes null, and the user config value is taken.
                if (audio == null || audio.isBlank()) {
                    audio = null
                }
                if (audio == null) {
                    audio = PlaybackSession.userConfig?.languagePreferences?.audio ?: ""
                }
                val configuredAudio = player.infoPlayer().audioLanguages
                // Audio languages configured on infoPlayer, when non-empty, replace the ones read
                // from the asset.
                if (!configuredAudio.isNullOrEmpty()) {
                    audioLanguages = player.infoPlayer().audioLanguages
                }
                val audioTrack: String?
                if (!audioLanguages.isNullOrEmpty()) {
                    val options = ArrayList<TrackOption>()
                    for (language in audioLanguages) {
                        options.add(TrackOption(null, language, Languages.translationKey(language), 9))
                    }
                    // A language already stored in PlaybackSession is used as is. Only when it is
                    // null does resolveTracks pick the option marked selected, and the result can
                    // still be null if no option is.
                    var selected = PlaybackSession.audioLanguage
                    if (selected == null) {
                        selected = PlayerViewModel.resolveTracks(audio, false, options).firstOrNull { it.isSelected }?.value
                    }
                    audioTrack = selected
                } else {
                    audioTrack = "spa"
                }

                var subtitleLanguages: List<String>? = trackGroup?.subtitles?.map { it.language }
                val subtitlePreferences = player.playerViewModel().trackPreferences.value as TrackPreferences?
                var subtitle = subtitlePreferences?.subtitle
                // As with audio, a blank subtitle preference is ignored; the user config subtitle
                // is the fallback, and an empty string is the last resort.
                if (subtitle == null || subtitle.isBlank()) {
                    subtitle = null
                }
                var preferredSubtitle = ""
                if (subtitle == null) {
                    val fallback = PlaybackSession.userConfig?.languagePreferences?.subtitle
                    if (fallback != null) {
                        preferredSubtitle = fallback
                    }
                } else {
                    preferredSubtitle = subtitle
                }
                val configuredSubtitles = player.infoPlayer().subtitleLanguages
                // Subtitle languages configured on infoPlayer, when non-empty, replace the ones
                // read from the asset.
                if (!configuredSubtitles.isNullOrEmpty()) {
                    subtitleLanguages = player.infoPlayer().subtitleLanguages
                }
                val subtitleTrack: String?
                if (!subtitleLanguages.isNullOrEmpty()) {
                    val options = ArrayList<TrackOption>()
                    // The "no subtitles" choice always comes first
                    options.add(0, TrackOption("-1", "NoSubtitles", "lang.NoSubtitles", 8))
                    for (language in subtitleLanguages) {
                        options.add(TrackOption(null, language, Languages.translationKey(language), 9))
                    }
                    var selected = PlaybackSession.subtitleLanguage
                    if (selected == null) {
                        selected = PlayerViewModel.resolveTracks(preferredSubtitle, true, options).firstOrNull { it.isSelected }?.value
                    }
                    // Choosing the NoSubtitles option, whether from the session or from
                    // resolution, results in a null subtitle track.
                    if (selected == "NoSubtitles") {
                        selected = null
                    }
                    subtitleTrack = selected
                } else {
                    // Having no subtitle languages also gives a null track, whereas audio gets a
                    // default code in the same situation.
                    subtitleTrack = null
                }

                // Comparing with true makes a null flag count as false.
                val isRakuten = player.infoPlayer().isRakuten == true
                val channelId = player.infoPlayer().channelId
                // When the asset is null, toString on the null selectedTracks gives the text
                // "null", not a null reference.
                val selectedTracks = asset?.selectedTracks.toString()
                val adContentId = asset?.adContentId
                val assetId = player.infoPlayer().assetId
                val duration = asset?.duration ?: 0
                PlayerViewModel.loadVideoInfo(
                    viewModel,
                    service,
                    offerId,
                    audioTrack,
                    subtitleTrack,
                    isRakuten,
                    channelId,
                    selectedTracks,
                    adContentId,
                    assetId,
                    duration,
                    32
                )
                return Unit
            }
            5 -> {
                val channel = p0 as ChannelItemVO
                val viewModel = (this.target as SceneFragment).sceneViewModel()
                val id = channel.id
                // A null channel id is replaced by an empty string before resetAndLoad is called.
                SceneViewModel.resetAndLoad(viewModel, id ?: "", null, null, channel.channelName, channel.imageUrl, 6)
                return Unit
            }
            4 -> {
                val longValue = p0 as Long
                return DCS.applyBouquetId(this.target as WAMConfig, longValue)
            }
            3 -> {
                val infos = p0 as Array<VODownloader.AudioTrackInfo>
                val downloader = (this.target as OfflineDownloader).mediaDownloader
                val names = ArrayList<String>()
                // Tracks with a null name are skipped, so the array handed to the media downloader
                // can be shorter than the input; an empty input gives an empty array.
                for (info in infos) {
                    val name = info.name
                    if (name != null) {
                        names.add(name)
                    }
                }
                downloader.setAudioTracks(names.toTypedArray())
                return Unit
            }
            2 -> {
                // The stored composition and the incoming value are forwarded to recordRead, and
                // its result is returned.
                return Recomposer.recordRead(this.target as ControlledComposition, p0)
            }
            1 -> {
                return measureTooltip(this.target as TooltipScope, p0 as MeasureScope)
            }
            0 -> {
                return TextFieldDecoratorModifierNode.onDragEntered(this.target as TextFieldDecoratorModifierNode, p0 as DragAndDropEvent)
            }
            else -> {
                val state = p0 as LoginUiState
                // The stored login field's current value is passed to copyDefault together with
                // the incoming state, and the result becomes the new state.
                return LoginUiState.copyDefault(state, (this.target as LoginField).value, null, null, false, false, 61)
            }
        }
    }
}
