package app.player

import app.channels.AppState
import app.model2.AudioSubtitleInfo
import app.player.viewmodel.PlayerViewModel

class AudioTrackListener(
    private val fragment: BasePlayerFragment<*>
) : BasePlayerFragment.TrackChangeListener {
    override fun onTrackChanged(audioSubtitleInfo: AudioSubtitleInfo) {
        fragment.resetHideTimer()

        // For HD playback, video info is reloaded with the new audio language and the current
        // subtitle language.
        val isHd = fragment.infoPlayer.isHd == true
        val language = audioSubtitleInfo.language

        if (isHd) {
            (fragment.viewModel as PlayerViewModel).loadVideoInfo(
                playerVO = fragment.infoPlayer.sourceType,
                id = fragment.infoPlayer.id,
                languageAudio = language,
                languageSubTitle = fragment.subtitleTrack?.language
                    .let { if (it == "NoSubtitles") "MIS" else it },
                isTrackChange = true
            )
        }

        // The audio track is selected in every case, HD or not.
        fragment.player.selectAudioTrack(audioSubtitleInfo.codeId)
        fragment.audioTrack = audioSubtitleInfo
        AppState.sessionToken = audioSubtitleInfo.language
        // The save control shows only while the chosen languages differ from those saved.
        fragment.setSaveLayoutVisible(fragment.hasPendingLanguageChange())
    }
}
