package app.player

import app.channels.AppState
import app.model2.AudioSubtitleInfo
import app.player.viewmodel.PlayerViewModel

class AudioTrackListener(
    private val fragment: BasePlayerFragment<*>
) : BasePlayerFragment.TrackChangeListener {
    override fun onTrackChanged(audioSubtitleInfo: AudioSubtitleInfo) {
        fragment.resetHideTimer()

        // For Rakuten content (one stream per language), video info is reloaded with the new audio
        // language and the current subtitle language.
        val isHd = fragment.infoPlayer.isRakuten == true
        val language = audioSubtitleInfo.language

        if (isHd) {
            (fragment.viewModel as PlayerViewModel).loadVideoInfo(
                service = fragment.infoPlayer.service,
                id = fragment.infoPlayer.id,
                audioLeft = language,
                subsRight = fragment.subtitleTrack?.language
                    .let { if (it == "NoSubtitles") "MIS" else it },
                assetId = true
            )
        }

        // The audio track is selected in every case, Rakuten or not.
        fragment.player.selectAudio(audioSubtitleInfo.codeId)
        fragment.audioTrack = audioSubtitleInfo
        AppState.sessionToken = audioSubtitleInfo.language
        // The save control shows only while the chosen languages differ from those saved.
        fragment.setSaveLayoutVisible(fragment.hasPendingLanguageChange())
    }
}
