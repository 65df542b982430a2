/*
 * Single-argument function whose branch is chosen by the constructor's kind, with the captured
 * value acting as the receiver for that branch. Kinds 0 to 4 and 8 forward to other functions.
 * Kind 5 turns a video into an episode model for the continue-watching view model, kind 6 wraps a
 * ComposeView in the captured adapter's view holder, kind 7 reacts to a download action for the
 * captured service, and every kind above 8 handles an event for the captured activity.
 */
package androidx.compose.animation.core

import app.channels.DownloadAction
import app.navigation3.NavigationRowAdapter
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.TextButtonView
import androidx.compose.foundation.text.selection.ActivityLambda
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import com.orange.es.orangetv.presentation.view.feature.downloads.DownloadService
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.mapper.VideoMapperKt
import com.orange.es.wasabi.model.WAMVideo
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.rtv.model.AssetChapter
import com.orange.es.wasabi.util.ExtensionsKt
import app.download.ComposeViewLambda
import app.download.DownloadManager
import app.download.DownloadState
import app.vo.ErrorVO
import app.navigation.Event
import app.mapper2.SeriesMapper
import app.player.viewmodel.ContinueWatchingViewModel
import app.vps.EpisodeModelVO
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import kotlin.jvm.functions.Function1

class PlayerLambda(
	private val captured: Any?,
	private val kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> SeekableTransitionState.c(captured as SeekableTransitionState<Any>, p1 as Long)
		1 -> BasicTextKt.a(captured as MutableState<List<Any?>>, p1 as List<Any?>)
		2 -> SelectionManager.o(captured as SelectionManager, p1 as Boolean)
		3 -> DefaultTwoRowsTopAppBarOverride.a(captured as TwoRowsTopAppBarOverrideScope, p1 as Float)
		4 -> NavControllerImpl.f(captured as NavControllerImpl, p1 as NavDestination)
		5 -> {
			val video = p1 as WAMVideo?
			val value = (captured as ContinueWatchingViewModel).continueWatchingSource as MutableLiveData<Any?>
			// A null video clears the continue-watching source. Otherwise the episode is built
			// field by field, falling back to an empty series name and pre-roll name, and to the
			// back image and its aspect ratio when the main image is empty.
			value.setValue(
				if (video == null) null else EpisodeModelVO(
					video.id,
					video.externalChannelId,
					video.videoId,
					video.programId,
					video.seasonExternalId,
					video.seriesExternalId,
					video.promoScreenId,
					video.warningScreenId,
					video.pricingMatrixId,
					video.seriesName ?: "",
					video.imageMain.ifEmpty { video.imageBack },
					if (video.imageMain.isNotEmpty()) video.imageMainAR else video.imageBackAR,
					video.resumePosition,
					video.duration,
					video.prLevel,
					video.contentProvider,
					video.color,
					video.action,
					video.hasPreRoll,
					video.preRollAdName ?: "",
					video.serviceName,
					video.viewingMethod,
					(video.chapters as Iterable<AssetChapter>).map { chapter ->
						SeriesMapper.toChapterMarker(chapter)
					},
					video.isOtt,
					video.seasonNumber,
					video.episodeNumber,
					video.name
				)
			)
		}

		6 -> {
			val view = p1 as ComposeView
			(captured as NavigationRowAdapter).ComposeViewHolder(view)
		}

		7 -> {
			val action = p1 as DownloadAction
			val stableVersion = DownloadService.stableVersion
			val ordinal = action.ordinal
			val service = captured as DownloadService
			// Branches on the action's ordinal; any ordinal above 2 throws
			// NoWhenBranchMatchedException.
			when (ordinal) {
				0 -> {
					val value: DownloadManager = service.repository
					// Finds the first pending task whose id equals the manager's pending url and
					// passes it, possibly null, to notNull along with a lambda bound to the
					// manager.
					val task = value.pendingDownloads.find { task ->
						task.id == value.pendingUrl
					}
					ExtensionsKt.notNull(
						task, ComposeViewLambda(value, 0)
					)
				}

				1 -> {
					// Reached only when the stored preference, which defaults to true, is set; the
					// first task in the DOWNLOADING state is then handed to notNull.
					if (Persistence.getBoolean("general_prefs", "onlyWifiDownloadSelected", true)) {
						val value: DownloadManager = service.repository
						val task = value.pendingDownloads.find { task ->
							task.state == DownloadState.DOWNLOADING
						}
						ExtensionsKt.notNull(
							task, TextButtonView(value, 1)
						)
					}
				}

				2 -> {
				}

				else -> {
					throw NoWhenBranchMatchedException()
				}
			}
			Unit
		}

		8 -> {
			VideoMapperKt.parseSecondsToMillis(
				captured as kotlin.jvm.internal.Ref.LongRef,
				p1 as String
			)
		}

		else -> {
			val event = p1 as Event
			val stableVersion = MainActivity.stableVersion
			// consume() runs once per invocation and its result is cast to ErrorVO; only a
			// non-null error is passed on, together with an ActivityLambda of kind 9 bound to the
			// activity.
			val error = event.consume() as ErrorVO?
			if (error != null) {
				ExtensionsKt.notNull(
					error,
					ActivityLambda(captured as MainActivity, 9)
				)
			}
			Unit
		}
	}
}
