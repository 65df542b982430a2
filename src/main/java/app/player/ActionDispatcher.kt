/*
 * Acts as one callback taking a single value, with its behaviour picked by the integer kind given
 * at construction. Target and extra are cast to different types for each kind, so they must be
 * supplied to match it, or the casts throw. Kind 0 seeks a LiveFragment to a football highlight
 * and then runs extra as a close action. Kind 1 publishes a finished download as player info on a
 * PlayerViewModel. Any other kind flags an EPG program by whether a recording came back.
 */
package app.player

import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.util.Result
import app.download.model.WamDownload
import epg.guide.EpgGuideViewModel
import epg.guide.ProgramFlagUpdate
import app.match.MatchStatisticsVO
import app.model2.ContentType
import app.model2.ContentTypeMapper
import app.player.viewmodel.PlayerViewModel

class ActionDispatcher(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // seek to the selected highlight
                val highlight = value as MatchStatisticsVO.HighlightVO
                // A highlight without a timestamp ends the call here, so the click is not tracked
                // and extra is not invoked.
                val timestamp = highlight.timestamp ?: return
                val displayName = highlight.displayName.orEmpty()
                val fragment = target as LiveFragment
                fragment.trackFootballStatsClick(displayName)
                // The position is relative to the programme start: a timestamp of 90000 with
                // startTime 30000 gives 60000, which is passed straight to the player for STOV
                // content and otherwise starts a start-over session.
                val seekPosition = timestamp - fragment.infoPlayer.startTime
                if (fragment.infoPlayer.contentType == ContentType.STOV) {
                    fragment.player.seekTo(seekPosition.toInt())
                } else {
                    fragment.startStartOver(seekPosition)
                }
                (extra as () -> Unit).invoke()
            }
            1 -> {
                // download result -> player info
                val viewModel = target as PlayerViewModel
                // An Error result is ignored, so playerInfo keeps its previous value.
                when (val result = value as Result<Any>) {
                    is Result.Success -> {
                        val download = result.data as WamDownload
                        viewModel.playerInfo.value = PlayerVO(
                            id = extra as String,
                            sourceType = ContentTypeMapper.toTypeString(ContentType.DOWNLOAD),
                            assetId = download.assetId,
                            contentType = download.contentType ?: "",
                            title = download.title,
                            url = download.url
                        )
                    }
                    is Result.Error -> Unit
                }
            }
            else -> {
                // recording result -> EpgGuideViewModel flag update
                val state = value as WAMRecording?
                val isFavourite = state != null
                val epgViewModel = target as EpgGuideViewModel
                val uiState = epgViewModel.stateFlow.value
                val allPrograms = uiState.channels
                    ?.flatMap { channel -> channel.programs ?: emptyList() }
                val programId = extra as String
                // Null channels or programs give no match; if ids repeat, only the first program
                // is updated, and an absent id updates nothing.
                allPrograms?.firstOrNull { program -> program.id == programId }?.let { program ->
                    epgViewModel.updateProgram(program, ProgramFlagUpdate(isFavourite))
                }
            }
        }
    }
}
