/*
 * Collects the view model's navigation events and turns each into an action: opening a program,
 * sharing through an image destination, asking for a recordings refresh, or setting up playback.
 * The player lives in playerState and is reused across inits. Each init resets it, binds it to the
 * current surface, sets the source and DRM, then starts async preparation, with OnPreparedStarter
 * handling the prepared callback. releasePlayer clears the player and its states before another
 * program opens, and it also runs from the onCompleted lambda handed to OnPreparedStarter.
 */
package app.epg.ui

import android.content.Context
import android.os.Handler
import androidx.compose.foundation.gestures.k1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import android.net.Uri
import app.drm.DrmConfigUtils
import app.drm2.DrmLicenseUrls
import app.epg.EpgProgramViewModel
import app.navigation.ActionHandler
import app.navigation.ContentNavigationListener
import com.telvanex.voplayer.VOPlayer
import com.telvanex.voplayer.VOSurfaceView
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended
import epg.ui.DeleteChoice
import epg.ui.EpgEffect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation2.Destination

@Suppress("DEPRECATION")
@Composable
internal fun PlayerEventHandler(
    viewModel: EpgProgramViewModel,
    navigationListener: ContentNavigationListener?,
    activityActionHandler: ActionHandler?,
    context: Context,
    onAction: (DeleteChoice) -> Unit,
    handler: Handler,
    playerState: MutableState<VOPlayerBpkExtended?>,
    positionState: MutableState<Int>,
    errorState: MutableState<String?>,
    readyState: MutableState<Boolean>,
    surfaceState: MutableState<VOSurfaceView?>,
    isTimeshiftPlaybackState: MutableState<Boolean>,
) {
    // Keyed on viewModel, so a new view model cancels this collection and starts another;
    // launchIn(this) scopes the collection to the effect's coroutine.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.onEach { event ->
            when (event) {
                is EpgEffect.NavigateToProgram -> {
                    // The release happens even when navigationListener is null, so the player is
                    // torn down whether or not a program is then opened.
                    releasePlayer(
                        positionState,
                        errorState,
                        readyState,
                        handler,
                        playerState,
                        surfaceState
                    )
                    navigationListener?.openProgram(event.program)
                }

                is EpgEffect.Share -> {
                    // The program's channel id becomes the destination's contentId; with no action
                    // handler the share does nothing.
                    val channelId = event.program.channelId
                    activityActionHandler?.navigateTo(
                        Destination.TitledRowDestination.ImageTitledDestination(
                            id = event.program.id,
                            title = event.program.title,
                            contentId = channelId,
                            imageUrl = event.program.imageUrl,
                            backgroundUrl = event.program.backgroundUrl
                        )
                    )
                }

                is EpgEffect.RefreshRecordings -> {
                    // The refresh effect is passed up as a DeleteChoice rather than handled here.
                    onAction(
                        DeleteChoice.REFRESH_RECORDINGS
                    )
                }

                is EpgEffect.PlayerEffect.InitPlayer -> {
                    // The timeshift flag and surface are read once, when the event arrives, so
                    // later changes to those states do not reach this preparation.
                    val url = event.playerVO
                    val sharedLiveInfo = EpgProgramViewModel.sharedLiveInfo
                    val isTimeshiftAvailable = isTimeshiftPlaybackState.value
                    val surfaceView = surfaceState.value
                    // Kept as a lambda so the release runs only when OnPreparedStarter invokes it,
                    // not during setup.
                    val onCompleted = {
                        releasePlayer(
                            positionState,
                            errorState,
                            readyState,
                            handler,
                            playerState,
                            surfaceState
                        )
                    }

                    // Built from positionState and 3 by k1_2 and handed to OnPreparedStarter
                    // together with the handler.
                    val resetRunnable = k1_2(positionState, 3)

                    // Created on the first init and kept in playerState; later inits reuse the
                    // same instance.
                    if (playerState.value == null) {
                        playerState.value = VOPlayerBpkExtended(context)
                    }
                    // return@onEach leaves only this event's handling, so the collection keeps
                    // running for later events.
                    val player = playerState.value ?: return@onEach

                    // The same instance is reused across inits, so it is reset before the new
                    // surface, source and listeners are applied.
                    player.reset()
                    player.smartLibManager.setEnabled(false)
                    player.setVideoView(surfaceView)

                    player.setDataSource(context, Uri.parse(url.url))
                    player.setScreenOnWhilePlaying(true)

                    // DRM agents are configured from the same VO and the shared live info read
                    // above, after the data source is set and before preparation starts.
                    DrmConfigUtils.configureDrmAgents(
                        agentDefaultUrl = DrmLicenseUrls.resolveLicenseUrl(url, sharedLiveInfo),
                        licenseDefaultUrl = DrmLicenseUrls.getEncodedLicenseUrl(url),
                        isWidevine = DrmLicenseUrls.isWidevine(url),
                        voPlayer = player,
                        sharedLiveInfo = sharedLiveInfo,
                    )

                    player.setCustomMode(mapOf("TemporaryRedirectAsPermanent" to 1))

                    // All four debug options are switched off on every init.
                    player.setDebugOption(VOPlayer.DebugOption.DBG_OPT_SHOW_PLAYER_INFO, false)
                    player.setDebugOption(VOPlayer.DebugOption.DBG_OPT_DISABLE_PROGUARD_CHECK, false)
                    player.setDebugOption(VOPlayer.DebugOption.DBG_OPT_FORCE_MIN_INFO, false)
                    player.setDebugOption(VOPlayer.DebugOption.DBG_OPT_OUTPUT_TO_FILE, false)
                    // The listener is attached before prepareAsync, so it is in place when
                    // preparation completes.
                    player.setOnPreparedListener(
                        OnPreparedStarter(
                            player,
                            isTimeshiftAvailable,
                            handler,
                            resetRunnable,
                            onCompleted
                        )
                    )

                    // Preparation runs asynchronously; nothing in this branch starts playback
                    // directly.
                    player.prepareAsync()
                }
            }
        }.launchIn(this)
    }
}
