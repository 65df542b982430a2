/*
 * Routes one untyped argument to one of seven actions picked by selector; the largest handles
 * VpsEvent values raised on a content-detail fragment. That handler drives the fragment's player
 * through init, pause, resume and stop. It also forwards download actions to the close listener,
 * turns play requests into navigation, player info or a video order through
 * ContentDetailViewModel, and handles deeplink and profile-selection events. The player field and
 * the view model's lastProgressValue and pendingPlayRequest carry state between events: pause
 * stores the bookmark that resume reads, and stop clears the player so the next init builds a new
 * one. The other selectors refresh a frog image config, copy a notify program into scene state,
 * read a channel id from a bundle, dismiss a web dialog, set a Compose flag, or apply an
 * eligibility status to the main activity.
 */
package com.orange.es.wasabi.dcs

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import channels.isAgeRestricted
import app.navigation.ViewUtils
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.epgprogram.model.NotifyProgramVO
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.model.WAMDCS
import com.orange.es.wasabi.util.notNull
import com.telvanex.voplayer.VOPlayer
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.drm.DrmConfigUtils
import app.drm2.DrmLicenseUrls
import epg.guide.EpgFragment
import app.home.HomeViewModel
import info.WebInfoDialogFragment
import mapper.toInfoToPlayerVo
import app.model2.ContentType
import app.navigation.ActionHandler
import app.navigation.AppDependencies
import navigation.Event
import app.navigation.NavigationCommand
import app.playback3.CompletionListener
import app.playback3.PreparedMuteListener
import app.playback3.BrariLorFragment
import app.scene.SceneUiState
import vps.VpsEvent
import vps.hasSpecialActions

/**
 * Single-argument callback that runs one of several actions on [captured], chosen by [selector].
 */
class DcsPlayerDispatcher(
    @JvmField val captured: Any,
    @JvmField val selector: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST", "LongMethod", "NestedBlockDepth", "SwallowedException")
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> DCS.refreshFrogImageConfig(captured as DCS, p1 as WAMDCS.FrogImageConfig)
            // The notify program captured at construction replaces the one in the incoming state.
            // The state is copied, not modified.
            1 -> (p1 as SceneUiState).copy(
                notifyProgram = captured as NotifyProgramVO,
            )
            2 -> {
                val bundle = p1 as Bundle
                // A bundle without CHANNEL_ID leaves searchQuery unchanged.
                val value = bundle.getString("CHANNEL_ID")
                val fragment = captured as EpgFragment
                value?.let { fragment.searchQuery = it }
                Unit
            }
            3 -> {
                val event = p1 as VpsEvent
                val fragment = captured as BrariLorFragment
                val what = ""
                if (event is VpsEvent.PlayerAction.InitPlayer) {
                    val vpsId = event.playerVO
                    val playerConfig = (fragment.viewModel as ContentDetailViewModel).globalConfig
                        ?.playerConfig
                    // A player is created only when none exists, so a repeated InitPlayer reuses
                    // the same instance after reset().
                    if (fragment.player == null) {
                        fragment.player = VOPlayerBpkExtended(fragment.context)
                    }
                    val eventId = fragment.player
                    if (eventId != null) {
                        // The reset comes before any setup so that a reused instance drops its
                        // earlier source. The data source is the URL from the event's player VO,
                        // and every listed debug option is switched off.
                        eventId.reset()
                        eventId.smartLibManager.setEnabled(false)
                        eventId.setVideoView(fragment.surfaceView)
                        eventId.setDataSource(fragment.context, Uri.parse(vpsId.url))
                        eventId.setScreenOnWhilePlaying(true)
                        eventId.setLifecycle(fragment.lifecycle)
                        eventId.setDebugOption(VOPlayer.DebugOption.DBG_OPT_DISABLE_PROGUARD_CHECK, false)
                        eventId.setDebugOption(VOPlayer.DebugOption.DBG_OPT_FORCE_MIN_INFO, false)
                        eventId.setDebugOption(VOPlayer.DebugOption.DBG_OPT_SHOW_PLAYER_INFO, false)
                        eventId.setDebugOption(VOPlayer.DebugOption.DBG_OPT_OUTPUT_TO_FILE, false)
                        // DRM is configured from three values: the license URL resolved against
                        // the global player config, the encoded license URL and the isWidevine
                        // check. This happens before prepareAsync starts preparation.
                        val playerConfigVo = DrmLicenseUrls.resolveLicenseUrl(vpsId, playerConfig)
                        val defaultJson = DrmLicenseUrls.encodedLicenseUrl(vpsId)
                        val str = DrmLicenseUrls.isWidevine(vpsId)
                        DrmConfigUtils.configureDrmAgents(playerConfigVo, defaultJson, str, eventId, playerConfig)
                        eventId.setCustomMode(mapOf("TemporaryRedirectAsPermanent" to 1))
                        // Preparation is started before the prepared and completion listeners are
                        // attached. PreparedMuteListener receives the event's mute flag.
                        eventId.prepareAsync()
                        eventId.setOnPreparedListener(PreparedMuteListener(fragment, event.isPlayerMuted))
                        eventId.setOnCompletionListener(CompletionListener(fragment))
                    }
                } else if (event is VpsEvent.PlayerAction.PausePlayer) {
                    (fragment.viewModel as ContentDetailViewModel).lastProgressValue = event.trailerBookmark
                    fragment.player?.also { it.pause() }
                } else if (event is VpsEvent.PlayerAction.ResumePlayer) {
                    // A positive stored bookmark starts the player at that position and yields a
                    // non-null value. A null, zero or negative bookmark yields null and falls
                    // through to a plain start. For example, 0 skips startAt and calls start,
                    // while 12 calls startAt(12.0). If the bookmark is positive but no player
                    // exists, neither startAt nor start runs.
                    val resumeAtLastPosition = (fragment.viewModel as ContentDetailViewModel)
                        .lastProgressValue
                        ?.toDouble()
                        ?.takeIf { it > 0.0 }
                        ?.also {
                            val segId = fragment.player
                            if (segId != null) {
                                segId.startAt(it)
                            }
                        }
                    if (resumeAtLastPosition == null) {
                        // Any exception from start() is caught and discarded, so the callback
                        // still returns Unit.
                        try {
                            val fn = fragment.player
                            if (fn != null) {
                                fn.start()
                            }
                        } catch (e: Exception) {
                        }
                    }
                } else if (event is VpsEvent.PlayerAction.StopPlayer) {
                    val playerId = fragment.player
                    if (playerId != null) {
                        playerId.stop()
                    }
                    // Stopping drops the player reference and marks a pending play request, so a
                    // later InitPlayer constructs a new player.
                    fragment.player = null
                    (fragment.viewModel as ContentDetailViewModel).pendingPlayRequest = true
                } else if (event is VpsEvent.RequestTransactionPin) {
                    // Only a non-null transaction status triggers navigation back; its value is
                    // not used otherwise.
                    event.transactionStatus?.let {
                        val contractId = fragment.navigationListener
                        if (contractId != null) {
                            contractId.onNavigateBack()
                        }
                    }
                } else if (event is VpsEvent.DownloadAction.ToDownload) {
                    // All three download events go to closeListener and do nothing when it is
                    // null. Pause and resume pass what when downloadId is null.
                    fragment.closeListener?.onDownloadRequested(event.download)
                } else if (event is VpsEvent.DownloadAction.Paused) {
                    val promoCodeDialogFragment = fragment.closeListener
                    if (promoCodeDialogFragment != null) {
                        promoCodeDialogFragment.onDownloadPaused(event.downloadId ?: what)
                    }
                } else if (event is VpsEvent.DownloadAction.ResumeDownload) {
                    fragment.closeListener?.onDownloadResumed(event.downloadId ?: what)
                } else if (event is VpsEvent.PlayRequest.Continue) {
                    // A null vps ignores the event, and OTT content is only tracked. Otherwise an
                    // active concurrent stream navigates back, open-ticket or special-action
                    // content goes to the player with a pending play request set, and anything
                    // else is ordered through orderVideo.
                    event.vps?.let { vps ->
                        if (vps.isOtt) {
                            fragment.trackVpsClick(vps)
                        } else {
                            if ((fragment.viewModel as ContentDetailViewModel).concurrentStream()) {
                                val vpsId = fragment.navigationListener
                                if (vpsId != null) {
                                    vpsId.onNavigateBack()
                                }
                            } else if (vps.isOpenTicket == true || vps.hasSpecialActions) {
                                (fragment.viewModel as ContentDetailViewModel).pendingPlayRequest = true
                                fragment.sendListener?.onPlayerInfo(vps.toInfoToPlayerVo())
                            } else {
                                (fragment.viewModel as ContentDetailViewModel).orderVideo(
                                    vps,
                                    false,
                                    false,
                                    null,
                                    fragment.recommendationType,
                                )
                            }
                        }
                    }
                } else if (event is VpsEvent.PlayRequest.Play) {
                    event.vps?.let { vps ->
                        if (vps.isOtt) {
                            fragment.trackVpsClick(vps)
                        } else {
                            // Play differs from Continue in two ways: a concurrent stream
                            // navigates back only when the PIN has not been verified, and a
                            // deeplink conversion is tracked afterwards.
                            if ((fragment.viewModel as ContentDetailViewModel).concurrentStream() && !event.pinHasBeenVerified) {
                                val vpsId = fragment.navigationListener
                                if (vpsId != null) {
                                    vpsId.onNavigateBack()
                                }
                            } else if (vps.isOpenTicket == true || vps.hasSpecialActions) {
                                (fragment.viewModel as ContentDetailViewModel).pendingPlayRequest = true
                                fragment.sendListener?.onPlayerInfo(vps.toInfoToPlayerVo())
                            } else {
                                (fragment.viewModel as ContentDetailViewModel).orderVideo(
                                    vps,
                                    false,
                                    false,
                                    null,
                                    fragment.recommendationType,
                                )
                            }
                        }
                        // The "play" conversion is tracked for every non-null vps while the
                        // fragment's flag is set, including the OTT and navigate-back outcomes.
                        if (fragment.youboraEnabled) {
                            (fragment.viewModel as ContentDetailViewModel).trackDeeplinkConversion("play", fragment.youboraEvents)
                        }
                    }
                } else if (event is VpsEvent.PlayRequest.Trailer) {
                    // The trailer is sent as a player VO of type TRAILER. If a player exists, its
                    // current position becomes the resume position, and a StopPlayer event is
                    // emitted through the view model before sendListener receives the info.
                    event.vps?.let { vps ->
                        val pinHasBeenVerified = vps.toInfoToPlayerVo()
                            .apply { type = ContentType.TRAILER }
                        // Prefer the first episode's series id, then the content's own id.
                        pinHasBeenVerified.id = vps.series
                            ?.firstOrNull()
                            ?.episodes
                            ?.firstOrNull()
                            ?.seriesExternalId
                            ?: vps.externalId
                            ?: what
                        val recommendationMapper = fragment.player
                        if (recommendationMapper != null) {
                            pinHasBeenVerified.resumePosition = recommendationMapper.getCurrentPosition()
                        }
                        (fragment.viewModel as ContentDetailViewModel).emitEvent(VpsEvent.PlayerAction.StopPlayer)
                        fragment.sendListener?.onPlayerInfo(pinHasBeenVerified)
                    }
                } else if (event is VpsEvent.NRSEvent) {
                    fragment.dialogListener?.onNrsProgram(event.epgProgramVO)
                } else if (event is VpsEvent.PlayRequest.PlayProgram) {
                    // An age-restricted program, judged from its subtitlesText, navigates back
                    // instead of playing. Any other program sets a pending play request and is
                    // sent to the player.
                    if (isAgeRestricted(event.epgProgramVO.subtitlesText)) {
                        val comps = fragment.navigationListener
                        if (comps != null) {
                            comps.onNavigateBack()
                        }
                    } else {
                        (fragment.viewModel as ContentDetailViewModel).pendingPlayRequest = true
                        fragment.sendListener?.onPlayerInfo(event.epgProgramVO.toInfoToPlayerVo())
                    }
                } else if (event is VpsEvent.DownloadEpisode) {
                    (fragment.viewModel as ContentDetailViewModel).handleDownloadStateChange(event.episode)
                } else if (event is VpsEvent.AggregatedEvent) {
                    // A null action is ignored, and an action is handled only when the fragment's
                    // callbacks are present.
                    event.action?.let {
                        val contractId = fragment.callbacks
                        if (contractId != null) {
                            ActionHandler.ActionListenerDefaults.handleAction(contractId, it, false, null, false, 30)
                        }
                    }
                } else if (event == VpsEvent.NavigateToProfileSelection) {
                    // Profile selection navigates with the app dependencies held in the fragment's
                    // state and then dismisses the fragment.
                    AppDependencies.Defaults.navigate(
                        fragment.dependenciesState.value as AppDependencies,
                        NavigationCommand.FlagState(7),
                        fragment.requireActivity(),
                        false,
                        12,
                    )
                    fragment.dismiss()
                } else if (event == VpsEvent.OnDeeplinkProcessed) {
                    (fragment.homeViewModelState.value as HomeViewModel).selectedAction = null
                } else {
                    // Any VpsEvent not matched above throws NoWhenBranchMatchedException instead
                    // of being ignored.
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            4 -> {
                val fragment = captured as WebInfoDialogFragment
                // The dialog is dismissed if present, and the dismiss listener is notified either
                // way.
                val dialog = fragment.dialog
                if (dialog != null) {
                    dialog.dismiss()
                }
                fragment.dismissListener?.onDismissRequested()
                Unit
            }
            // The argument is ignored; each call sets the captured state to true.
            5 -> {
                (captured as MutableState<Boolean>).value = true
                Unit
            }
            else -> {
                val homeServer = p1 as Event<*>
                // Null event content leaves the activity untouched. A non-null status is stored on
                // the activity before the view model is told.
                val status = homeServer.content() as EligibilityStatus?
                if (status != null) {
                    val activity = captured as MainActivity
                    activity.eligibilityStatus = status
                    // Active goes to onEligibilityActive with true; any other status also passes the device format.
                    if (status is EligibilityStatus.Active) {
                        activity.mainViewModel().onEligibilityActive(status, true)
                    } else {
                        activity.mainViewModel().onEligibilityChanged(status, ViewUtils.deviceFormat(activity))
                    }
                }
                Unit
            }
        }
    }
}
