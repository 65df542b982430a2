/*
 * Applies one of six transforms, chosen by the int field, to the argument alone, with no captured
 * state. Four bodies forward to static helpers. One parses a series search result from a string.
 * The fallback returns a copy of a PlayerState made through its defaults-copy function.
 */
package androidx.compose.foundation.layout

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.text.BasicSecureTextFieldKt
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHostKt
import com.orange.es.wasabi.compass.model.CMSearchSeriesResult
import kotlin.jvm.functions.Function1
import player.PlayerState

/**
 * Single-argument callback without captured state; [a] selects the body.
 */
class SeriesSearchParseLambdas(@JvmField val a: Int) : Function1<Any?, Any?> {
    /**
     * Each instance depends only on a. Any a above 4, or below 0, copies a PlayerState and needs a
     * PlayerState argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> WindowInsetsPadding_androidKt.h(p1 as WindowInsetsHolder)
        1 -> BasicSecureTextFieldKt.b(p1 as SemanticsPropertyReceiver)
        // This is the only branch that passes the argument without a cast, so the helper receives
        // it exactly as given.
        2 -> AnchoredDraggableState.b(p1)
        3 -> NavHostKt.s(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
        4 -> CMSearchSeriesResult.parse(p1 as String)
        // The last argument is the default-argument mask.
        else -> PlayerState.copyWithDefaults(
            p1 as PlayerState, false, null, null, null, null, false, null, false, false, null, false, null,
            null, false, false, 31487
        )
    }
}
