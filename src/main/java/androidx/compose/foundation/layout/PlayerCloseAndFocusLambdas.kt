/*
 * Runs one of seven argument-less bodies, chosen by the int field, and each body acts on the
 * captured value. The first five forward to static helpers and return their results. The sixth
 * sends PlayerAction.Close to a captured handler. The last requests focus on a FocusRequester.
 * Both of those return Unit.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.serialization.RouteSerializerKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import player.PlayerAction

/**
 * Argument-less callback whose body is selected by [a]; [b] is the value
 * captured for that body.
 */
class PlayerCloseAndFocusLambdas(@JvmField val b: Any?, @JvmField val a: Int) : Function0<Any?> {
    /**
     * Any a other than 0 to 5 treats the captured value as a FocusRequester, so an index past the
     * intended range fails at that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (a) {
        0 -> FlowRowOverflowScopeImpl.a(b as FlowRowOverflowScopeImpl)
        1 -> LazyLayoutPagerKt.a(b as PagerState)
        2 -> SelectionManager_androidKt.i(b as SelectionManager)
        3 -> RouteSerializerKt.e(b as KSerializer<*>)
        4 -> PluginGeneratedSerialDescriptor.b(b as PluginGeneratedSerialDescriptor)
        // The captured value must be a function that takes one action. Close is the only action
        // sent here, and the function's return value is dropped.
        5 -> {
            (b as Function1<Any?, Any?>).invoke(PlayerAction.Close)
            Unit
        }
        else -> {
            (b as FocusRequester).requestFocus()
            Unit
        }
    }
}
