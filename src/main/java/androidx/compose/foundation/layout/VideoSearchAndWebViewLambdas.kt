/*
 * Applies one of nine bodies, chosen by the int field, to the argument, with no captured state.
 * The bodies cover static helpers for insets, the time picker, drag state, annotations and
 * navigation transitions, plus a video search parse, a SearchState copy, WebView setup and a
 * PlayerState copy. configureWebView is the one local helper. It changes only the settings of the
 * WebView it receives and loads no page.
 */
package androidx.compose.foundation.layout

import android.webkit.WebView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.material3.TimePickerStateImpl
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedStringKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHostKt
import com.orange.es.wasabi.compass.model.CMSearchVideoResult
import kotlin.jvm.functions.Function1
import player.PlayerState
import search.SearchState

/**
 * Single-argument callback without captured state; [a] selects the body.
 */
class VideoSearchAndWebViewLambdas(@JvmField val a: Int) : Function1<Any?, Any?> {
    /**
     * Any a other than 0 to 7 copies PlayerState. That copy differs from the one in SeriesSearchParseLambdas in one
     * flag and in the mask.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> WindowInsetsPadding_androidKt.a(p1 as WindowInsetsHolder)
        1 -> TimePickerStateImpl.Companion.b(p1 as List<Any?>)
        2 -> AnchoredDraggableState.d(p1)
        3 -> AnnotatedStringKt.e(p1 as AnnotatedString.Annotation)
        4 -> NavHostKt.q(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
        5 -> CMSearchVideoResult.parse(p1 as String)
        // The last argument is the default-argument mask.
        6 -> SearchState.copyWithDefaults(p1 as SearchState, false, null, null, null, false, false, null, 191)
        // Returns Unit, because configureWebView returns nothing.
        7 -> configureWebView(p1 as WebView)
        else -> PlayerState.copyWithDefaults(
            p1 as PlayerState, false, null, null, null, null, false, null, false, false, null, false, null,
            null, true, false, 24575
        )
    }

}
private fun configureWebView(webView: android.webkit.WebView) {
    webView.settings.apply {
        // Turns on script execution, which pages loaded into this WebView then get.
        javaScriptEnabled = true
        // Wide viewport together with overview mode lays a page out at the width it declares and
        // then zooms out so the whole page fits the screen.
        loadWithOverviewMode = true
        useWideViewPort = true
        // LOAD_NO_CACHE makes each load come from the network instead of the HTTP cache.
        cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
        domStorageEnabled = true
        databaseEnabled = true
        allowUniversalAccessFromFileURLs = false
        // Zoom
        setSupportZoom(true)
        // Built-in zoom controls work only together with setSupportZoom(true) above, so these two
        // settings depend on each other.
        builtInZoomControls = true
        layoutAlgorithm = android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    }
}
