/*
 * Dispatches UI callbacks by variant: each instance holds a captured object in target, and invoke
 * casts target and input to the types that variant needs. Variants 0 to 3 forward to helper
 * functions. Variant 4 sets a scene screen's toolbar title, 5 passes a back event to a startup
 * view model, 6 reacts to an alert load, and 7 opens downloaded content. The fallback handles a
 * cast login event on the main activity. Every branch from 4 onward returns Unit, and a wrong
 * pairing of variant and types fails at a cast.
 */
package androidx.compose.foundation.gestures

import app.alerts2.WamAlert
import androidx.compose.foundation.layout.ContextualFlowColumnOverflow
import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.foundation.pager.y
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.viewModelScope
import app.cast3.CastUserInfo
import channels.fillPlaceholders
import channels.getHomeSectionName
import com.google.gson.Gson
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.model.WAMConfig
import connection.PlayerState
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.download.ui.DownloadsFragment
import events.BackEventHandlers
import app.navigation.Event
import app.navigation.NavigationCommand
import app.result2.Result2
import app.dispatch.SceneFragment
import app.selection.SceneViewModel
import slideshow.GetSlideShowUseCase
import search3.StartupViewModel
import app.model.ToolbarSettings
import app.async.UseCase

// Runs one of several merged functions, chosen by [variant], with [target] as the captured value.
class ClickHandler(
    @JvmField val target: Any?,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (variant) {
        0 -> AnchoredDraggableState.Companion.g(
            target as Function1<*, *>,
            input,
        )

        1 -> ContextualFlowColumnOverflow.Companion.a(
            target as Function3<*, *, *>,
            input as FlowLayoutOverflowState,
        )

        2 -> LegacyTextFieldState.c(
            target as LegacyTextFieldState,
            input as ImeAction,
        )

        3 -> DCS.applyWifiDataInfo(
            target as WAMConfig,
            input as DMBasic.WifiDataInfo?,
        )

        4 -> run {
            val title = input as String?
            val sceneFragment = target as SceneFragment
            // The title is only applied on screens other than the initial one and only when it is
            // non-empty, so a null or empty title leaves the toolbar unchanged.
            if (sceneFragment.notInitialScreen && title != null && title.isNotEmpty()) {
                val mainViewModel = sceneFragment.mainViewModel
                // Only the first element of each selection is used, and a null selection passes
                // null on to fillPlaceholders.
                val filter = (sceneFragment.viewModel as SceneViewModel).filterSelection?.first
                val secondaryFilter = (sceneFragment.viewModel as SceneViewModel).secondaryFilter?.first
                val toolbarTitle = fillPlaceholders(title, filter, secondaryFilter)
                mainViewModel.setToolbar(ToolbarSettings(toolbarTitle))
            }
            Unit
        }

        5 -> run {
            val intent = input as BackEventHandlers
            val viewModel = target as StartupViewModel
            viewModel.onEvent(intent)
            Unit
        }

        6 -> run {
            val alertResult = input as Result2<*>
            val viewModel = target as ContentDetailViewModel
            when (alertResult) {
                is Result2.Success<*> -> {
                    // A successful alert fetch, whose value must be a WamAlert or null, triggers a
                    // reload of the aggregated content; the value itself is not read.
                    alertResult.value as WamAlert?
                    viewModel.requestAggregatedContent()
                }

                is Result2.Failure<*> -> {
                    // A failure hands reduceState an ErrorDialogFactory with variant 4, and that
                    // branch expects a VpsUiState as input.
                    viewModel.reduceState(ErrorDialogFactory(4))
                }
            }
            Unit
        }

        7 -> run {
            val contentId = input as String
            val fragment = target as DownloadsFragment
            val listener = fragment.navigationListener
            // Nothing happens when the fragment has no navigation listener.
            listener?.openContent(contentId)
            Unit
        }

        else -> run {
            val event = input as Event
            // The event content must be a CastUserInfo or null, and null content turns the whole
            // branch into a no-op.
            val info = event.content as CastUserInfo?
            if (info != null) {
                val activity = target as MainActivity
                val username = info.userName
                val password = info.password
                // Only when both credentials are empty does the branch log out. Any other
                // combination, even one with a single empty field, takes the login path.
                if (username.isEmpty() && password.isEmpty()) {
                    activity.router.logout()
                } else {
                    // The login command is built as nested maps, turned into a string through the
                    // Gson instance, and sent through the router.
                    val params = mapOf(
                        "username" to username,
                        "password" to password,
                        "profileId" to info.profileId,
                        "householdId" to info.householdId,
                    )
                    val command = mapOf("command" to "login", "params" to params)
                    activity.router.sendMessage(Gson().k(command).toString())
                    val viewModel = activity.mainViewModel
                    val scope = viewModel.viewModelScope
                    val linearGroups = viewModel.linearGroups
                    // Without linear groups the section name falls back to an empty string, which
                    // still goes into the slideshow request.
                    val section = if (linearGroups != null) getHomeSectionName(linearGroups) else null
                    val sectionName = section ?: ""
                    val modelExternalId = WasABI.getDcsInstance().modelExternalId
                    val slideShowParams = GetSlideShowUseCase.Params(0, 1, sectionName, modelExternalId, null, null)
                    // The slideshow use case runs in the main view model's scope, with its result
                    // delivered to the callback built from that view model.
                    UseCase.executeDefault(viewModel.slideShow, scope, slideShowParams, y(viewModel, 1), 4)
                    // The player opens only when the router holds player info and its connection
                    // state is CONNECT.
                    if (activity.router.infoToPlayer != null &&
                        activity.router.connectionState != PlayerState.CONNECTING &&
                        activity.router.connectionState == PlayerState.CONNECT
                    ) {
                        val navigator = activity.navigator
                        val player = activity.router.infoToPlayer!!
                        navigator.navigate(NavigationCommand.OpenPlayer(player), activity)
                    }
                    // Pending info is cleared after every login attempt, whether or not the player
                    // opened; the logout path leaves it in place.
                    activity.clearPendingInfo()
                }
            }
            Unit
        }
    }
}
