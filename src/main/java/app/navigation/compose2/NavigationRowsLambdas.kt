package app.navigation.compose2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.orange.es.wasabi.WasABI

import app.compose.utils.fadeReveal
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

internal object NavigationRowsLambdas {
    val rowItemLambda: ComposableLambda = composableLambdaInstance(
        -147352221,
        false,
    ) { _: LazyItemScope, `$composer`: Composer?, `$changed`: Int ->
        if (`$changed` and 17 == 16 && `$composer`!!.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Tracing is opened only while a trace is running, and the matching end below is
                // guarded by the same check so start and end stay paired.
                traceEventStart(
                    -147352221,
                    `$changed`,
                    -1,
                    "com.orange.es.orangetv.presentation.view.component.newnavigation.compose.ComposableSingletons\$NavigationRowsKt.lambda-1.<anonymous> (NavigationRows.kt:94)",
                )
            }
            // The loading row is drawn with its default modifier and no change flags.
            LoadingRow(null, `$composer`, 0)
            if (!isTraceInProgress()) {
            } else {
                traceEventEnd()
            }
        }
    }

    /**
     * This lambda has no skip check, so it runs on every pass of the enclosing animated content.
     */
    val noResultsLambda: ComposableLambda = composableLambdaInstance(
        1588277515,
        false,
    ) { _: AnimatedVisibilityScope, `$composer`: Composer?, `$changed`: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                1588277515,
                `$changed`,
                -1,
                "com.orange.es.orangetv.presentation.view.component.newnavigation.compose.ComposableSingletons\$NavigationRowsKt.lambda-2.<anonymous> (NavigationRows.kt:105)",
            )
        }
        // The message is centred in the whole available area, not only in the row height.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            GenericText(
                modifier = Modifier.fadeReveal(true),
                type = TextStyleType.TITLE_MEDIUM,
                text = WasABI.getWordingString("channelsFilter.u7d.no_results"),
            )
        }
        if (!isTraceInProgress()) {
        } else {
            traceEventEnd()
        }
    }

    /**
     * Same loading row as rowItemLambda, but placed inside animated visibility instead of a lazy
     * list item.
     */
    val loadingRowLambda: ComposableLambda = composableLambdaInstance(
        93488834,
        false,
    ) { _: AnimatedVisibilityScope, `$composer`: Composer?, `$changed`: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                93488834,
                `$changed`,
                -1,
                "com.orange.es.orangetv.presentation.view.component.newnavigation.compose.ComposableSingletons\$NavigationRowsKt.lambda-3.<anonymous> (NavigationRows.kt:124)",
            )
        }
        LoadingRow(null, `$composer`, 0)
        if (!isTraceInProgress()) {
        } else {
            traceEventEnd()
        }
    }
}
