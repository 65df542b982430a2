/*
 * Shows a combined aggregated-content value in a bottom sheet that becomes a dialog when isTablet
 * is true. The rows come from ContentListBuilder, which gets the same value, tablet flag and both
 * callbacks. The modal holds no state of its own: closing goes back to the caller through
 * onDismiss and navigation through sendIntent.
 */
package app.vps.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vps.CombinedAggregatedContentVo
import app.vps.NavigationItem
import ui.components.generic.GenericBottomSheet

/**
 * Modal que muestra el contenido agregado.
 */
@Composable
fun AggregatedContentModal(
    modifier: Modifier?,
    aggregatedContentVo: CombinedAggregatedContentVo,
    isTablet: Boolean,
    onDismiss: () -> Unit,
    sendIntent: (NavigationItem) -> Unit,
){
        // A null modifier falls back to the empty Modifier. The same onDismiss is passed for both
        // the dismiss request and the dismiss callback, so each route runs the caller's close
        // logic.
        GenericBottomSheet(
            modifier = modifier ?: Modifier,
            hasTitle = false,
            onDismissRequest = onDismiss,
            onDismiss = onDismiss,
            height = 85f,
            useDialog = isTablet,
        ) { innerPadding ->

            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(16.dp),
            ) {

                // The sections in one list spaced 6 dp apart; a tap on an item also closes the sheet.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    content = ContentListBuilder(aggregatedContentVo, isTablet, onDismiss, sendIntent)
                )

            }

        }
}
