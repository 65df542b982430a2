package app.player

import app.channels.AppState
import app.model2.AudioSubtitleInfo
import app.player.viewmodel.PlayerViewModel

class SubtitleTrackListener(
    private val fragment: BasePlayerFragment<*>
) : BasePlayerFragment.TrackChangeListener {
    override fun onTrackChanged(audioSubtitleInfo: AudioSubtitleInfo) {
        fragment.resetHideTimer()

        // NoSubtitles first turns subtitles off with track "-1".
        val shouldDisableSubtitles = audioSubtitleInfo.language == "NoSubtitles"
        if (shouldDisableSubtitles) {
            fragment.player.selectSubtitleTrack("-1", "")
        }

        val isHdPlayback = fragment.infoPlayer.isHd == true
        val selectedLanguage = audioSubtitleInfo.language

        // For HD, subtitles come through a video info reload, with NoSubtitles sent as MIS;
        // otherwise the track is selected directly.
        if (isHdPlayback) {
            (fragment.viewModel as PlayerViewModel).loadVideoInfo(
                playerVO = fragment.infoPlayer.sourceType,
                id = fragment.infoPlayer.id,
                languageAudio = fragment.audioTrack?.language,
                languageSubTitle = if (selectedLanguage == "NoSubtitles") "MIS" else selectedLanguage,
                isTrackChange = true
            )
        } else {
            // This also runs for NoSubtitles, after the "-1" selection above.
            fragment.player.selectSubtitleTrack(audioSubtitleInfo.codeId, selectedLanguage)
        }

        fragment.subtitleTrack = audioSubtitleInfo
        AppState.sessionKey = selectedLanguage
        // The save control shows only while the chosen languages differ from those saved.
        fragment.setSaveLayoutVisible(fragment.hasPendingLanguageChange())
    }
}
