package app.navigation.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.profilemenu.LoadingRowRecomposeLambda
import app.ui.components.LoadingComponent

@Composable
internal fun LoadingRow(modifier: Modifier? = null, `$composer`: Composer?, `$changed`: Int) {
    var modifier: Modifier? = modifier
    var `$composer` = `$composer`
    `$composer` = `$composer`!!.startRestartGroup(-2095232478)
    // The modifier argument is always treated as the default
    val `$dirty` = `$changed` or 6

    // With $dirty forced to 6, the result of and 3 is always 2, so the body is skipped whenever
    // the composer allows skipping.
    if (`$dirty` and 3 != 2 || !`$composer`.skipping) {
        // The caller's modifier is replaced by a plain Modifier, so any modifier passed in is
        // never applied.
        modifier = Modifier
        if (isTraceInProgress()) {
            traceEventStart(
                -2095232478,
                `$dirty`,
                -1,
                "com.orange.es.orangetv.presentation.view.component.newnavigation.compose.LoadingRowCompose (LoadingRowCompose.kt:12)",
            )
        }
        // Width fills the parent and 24.dp padding sits on every side; the height comes from
        // LoadingComponent.
        Box(modifier = modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            LoadingComponent(animate = true, null, `$composer`, 6)
        }
        if (!isTraceInProgress()) {
        } else {
            traceEventEnd()
        }
    } else {
        `$composer`.skipToGroupEnd()
    }
    val endRestartGroup = `$composer`.endRestartGroup()
    // A null scope means nothing can recompose this group, so no restart lambda is registered.
    if (endRestartGroup == null) {
        return
    }
    // The restart call is given the original $changed, not $dirty, so the next pass computes the
    // flags again.
    endRestartGroup.updateScope(LoadingRowRecomposeLambda(modifier, `$changed`, 1))
}
