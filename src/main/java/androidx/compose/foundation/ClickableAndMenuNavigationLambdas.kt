/*
 * Passes one argument to one of eleven bodies, chosen by the index in a, with the captured value
 * in b. Indexes 0 to 5 and 8 forward both values to other functions and return their result.
 * Indexes 6, 7 and 9 handle scene state or a Resource: they update a toolbar, send events or
 * publish errors. Any other index opens a menu section on MainActivity. Each body casts b and the
 * argument to its own types, so the index must match what was captured or the cast throws.
 */
package androidx.compose.foundation

import android.net.Uri
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.unit.Density
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.notifications.model.DeepLink
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMConfig
import common.Formatters
import common.MenuType
import eligibility.EligibilityData
import eligibilitymapper.EligibilityMapper
import app.vo.ErrorVO
import app.home.HomeViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.internal.ExceptionsConstructorKt
import menu.MenuItem
import result.Resource
import app.dispatch.SceneLandingFragment
import scene.SceneLandingUiState
import app.startup2.StartupViewModel
import startupevent.StartupEvent
import toolbar.ToolbarConfig
import java.lang.reflect.Constructor

/**
 * Merged lambda bodies taking one captured value; [a] selects the body.
 */
class ClickableAndMenuNavigationLambdas(captured: Any?, index: Int) : Function1<Any?, Any?> {
    /**
     * Set at construction. Values 0 to 9 pick a specific body; any other value runs the menu
     * navigation body.
     */
    @JvmField val a: Int = index
    /**
     * The captured receiver. Its expected type depends on a, for example a WAMConfig for 5 or a
     * HomeViewModel for 7.
     */
    @JvmField val b: Any? = captured

    override fun invoke(arg: Any?): Any? {
        when (this.a) {
            0 -> return ClickableKt.a(b as Ref.BooleanRef, arg as TraversableNode)
            1 -> return ContextualFlowRowOverflow.Companion.a(b as Function3<*, *, *, *>, arg as FlowLayoutOverflowState)
            2 -> return TextFieldDecoratorModifierNode.g(b as TextFieldDecoratorModifierNode, arg as Offset)
            3 -> return NavigationDrawerKt.B(b as DrawerState, arg as Density)
            4 -> return Recomposer.h(b as Recomposer, arg as Throwable?)
            5 -> {
                // The cast unboxes the argument, so a null argument throws here before DCS is
                // called.
                val booleanValue = arg as Boolean
                return DCS.onFlagChanged(b as WAMConfig, booleanValue)
            }
            6 -> {
                // Each new state rebuilds the whole toolbar config from the title and subtitle.
                val state = arg as SceneLandingUiState
                val title = state.title
                // A null title stays null and is not run through the placeholder fill.
                val formattedTitle = if (title != null) {
                    Formatters.fillPlaceholders(title, state.firstPlaceholder, state.secondPlaceholder)
                } else {
                    null
                }
                (b as SceneLandingFragment).viewModel().updateToolbar(ToolbarConfig(formattedTitle, state.subtitle, 14))
                return Unit
            }
            7 -> {
                val resource = arg as Resource<*>
                val isSuccess = resource is Resource.Success<*>
                val viewModel = b as HomeViewModel
                val empty = ""
                if (isSuccess) {
                    // A null URL becomes an empty string before parsing, so a DeepLink event is
                    // still sent, with an empty Uri.
                    val url = (resource as Resource.Success<*>).value as String?
                    viewModel.sendEvent(DeepLink(Uri.parse(if (url != null) url else empty)))
                } else {
                    // Only Success and Failure are handled. Any other Resource subtype throws
                    // NoWhenBranchMatchedException.
                    if (resource !is Resource.Failure<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    // On failure the stored deep-link URL is reset to empty and no event is sent.
                    viewModel.deepLinkUrl.value = ""
                }
                return Unit
            }
            8 -> return ExceptionsConstructorKt.e(b as Constructor<*>, arg as Throwable)
            9 -> {
                val resource = arg as Resource<*>
                val isSuccess = resource is Resource.Success<*>
                val viewModel = b as StartupViewModel
                if (isSuccess) {
                    // A success with null data sends no event and publishes no error, so nothing
                    // reaches the startup flow.
                    val data = (resource as Resource.Success<*>).value as EligibilityData?
                    if (data != null) {
                        val vo: EligibilityVO = EligibilityMapper.toEligibilityVO(data)
                        viewModel.sendEvent(StartupEvent.Eligibility(vo))
                    }
                } else {
                    if (resource !is Resource.Failure<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A failure publishes a new generic ErrorVO and sends no startup event.
                    viewModel.errorLiveData().value = ErrorVO()
                }
                return Unit
            }
            else -> {
                // The argument must be a non-null MenuItem, and its type and title are passed on
                // unchanged to openSection.
                val menuItem = arg as MenuItem
                // Cast entries are handled elsewhere and do not navigate
                if (menuItem.type != MenuType.CAST) {
                    val activity = b as MainActivity
                    // 4 is the default-argument mask of the navigation call
                    MainActivity.openSection(activity, menuItem.type, true, null, menuItem.title, 4)
                    // The selected menu id changes only when navigation happens, never for CAST
                    // items.
                    activity.selectedMenuId = menuItem.id.toString()
                }
                return Unit
            }
        }
    }
}
