/*
 * Defines a closed set of events, extending ComposeStableBase, that a consumer can match
 * exhaustively with a when expression. The nested sealed classes group the download, play and
 * player cases, so one branch can handle a whole group or each case apart.
 */
package app.vps

import app.ui.base.ComposeStableBase
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import download.DownloadVO
import navigation2.Destination

sealed class Event : ComposeStableBase() {
	data class AggregatedEvent(val action: Destination?): Event()

	data class NRSEvent(
		val epgProgramVO: EpgProgramVO
	): Event()

	/**
	 * Paused and ResumeDownload take a nullable id, so any handler must cover a null id as well.
	 */
	sealed class DownloadAction: Event() {
		data class ToDownload(val download: DownloadVO) : DownloadAction()
		data class Paused(val downloadId: String?) : DownloadAction()
		data class ResumeDownload(val downloadId: String?) : DownloadAction()
		data class TicketDialog(val vps: NewVpsVo?) : DownloadAction()
	}

	/**
	 * Play, Trailer and Continue carry a nullable NewVpsVo; a null value is passed on as it
	 * stands.
	 */
	sealed class PlayRequest: Event() {
		data class Play(
			val vps: NewVpsVo?,
			val pinHasBeenVerified: Boolean
		): PlayRequest()
		data class Trailer(
			val vps: NewVpsVo?,
		): PlayRequest()
		data class Continue(
			val vps: NewVpsVo?,
		): PlayRequest()
		data class PlayProgram(
			val epgProgramVO: EpgProgramVO
		): PlayRequest()
	}

	data class RequestTransactionPin(
		val vps: NewVpsVo?,
		val transactionStatus: TransactionState
	): Event()

	data class DownloadEpisode(
		val episode: TvShowEpisodeVO,
	): Event()

	/**
	 * InitPlayer and PausePlayer carry data, while ResumePlayer, StopPlayer and Cancel are data
	 * objects: each has one instance, and it compares equal only to itself.
	 */
	sealed class PlayerAction: Event() {
		data class InitPlayer(
			val playerVO: PlayerVO,
			val isPlayerMuted: Boolean,
		): PlayerAction()

		data class PausePlayer(
			val trailerBookmark: Double?
		): PlayerAction()
		data object ResumePlayer: PlayerAction()
		data object StopPlayer: PlayerAction()
		data object Cancel: PlayerAction()
	}
	data object NavigateToProfileSelection: Event()

	data object OnDeeplinkProcessed: Event()
}
