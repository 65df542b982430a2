/*
 * Applies a chosen subtitle track, then records it on the fragment and in AppState.sessionKey. The
 * save layout is shown only while hasPendingLanguageChange reports a pending change, and the hide
 * timer is reset first.
 */
package app.player

import app.channels.AppState
import app.model2.AudioSubtitleInfo
import app.player.viewmodel.PlayerViewModel

class SubtitleTrackListener(
    private val fragment: BasePlayerFragment<*>
) : BasePlayerFragment.TrackChangeListener {
    override fun onTrackChanged(audioSubtitleInfo: AudioSubtitleInfo) {
        fragment.resetHideTimer()

        val shouldDisableSubtitles = audioSubtitleInfo.language == "NoSubtitles"
        if (shouldDisableSubtitles) {
            // NoSubtitles first clears the player's subtitle with id -1; for non-Rakuten content,
            // the direct selection below still runs afterwards with the NoSubtitles entry.
            fragment.player.selectSubtitle("-1", "")
        }

        val isHdPlayback = fragment.infoPlayer.isRakuten == true
        val selectedLanguage = audioSubtitleInfo.language

        // For Rakuten content, subtitles come through a video info reload, with NoSubtitles sent as MIS;
        // otherwise the track is selected directly.
        if (isHdPlayback) {
            (fragment.viewModel as PlayerViewModel).loadVideoInfo(
                service = fragment.infoPlayer.service,
                id = fragment.infoPlayer.id,
                audioLeft = fragment.audioTrack?.language,
                subsRight = if (selectedLanguage == "NoSubtitles") "MIS" else selectedLanguage,
                assetId = true
            )
        } else {
            fragment.player.selectSubtitle(audioSubtitleInfo.codeId, selectedLanguage)
        }

        fragment.subtitleTrack = audioSubtitleInfo
        AppState.sessionKey = selectedLanguage
        fragment.setSaveLayoutVisible(fragment.hasPendingLanguageChange())
    }
}
