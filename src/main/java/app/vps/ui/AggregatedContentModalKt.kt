package app.vps.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
    modifier: Modifier = Modifier,
    items: CombinedAggregatedContentVo,
    visible: Boolean,
    onDismissRequest: () -> Unit,
    onItemClick: (NavigationItem) -> Unit,
){
        // The close button and the sheet dismissal share one callback, so both close the modal the
        // same way.
        GenericBottomSheet(
            modifier = modifier,
            contentFlag = true,
            isVisible = visible,
            onDismiss = onDismissRequest,
            title = null ,
            buttonLabel = "Cerrar",
            onButtonClick = onDismissRequest,
            containerWidthPercent = 85f,
        ) { innerPadding ->

            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(16.dp),
            ) {

                // Movies come first and series after them, in one list spaced 6 dp apart.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {

                        items(items.movies){
                            movie ->
                            MediaContentListRow(
                                context = movie.context,
                                isSelected = false,
                                animatedProgress = 0f,
                                onMarkWatchedClick = {},
                                onItemClick = {
                                    if (visible) {
                                        // The item is forwarded only while the sheet is visible,
                                        // but the dismiss request runs on every tap.
                                        onItemClick(movie)
                                    }
                                    onDismissRequest()
                                })
                        }
                        // Series rows mirror the movie rows, with no selection, zero progress and
                        // a no-op mark-watched action.
                        items(items.series){
                            serie ->
                            run {
                                // Prints every series item to standard output each time its row is
                                // composed.
                                println(serie)
                                MediaContentListRow(
                                    context = serie.context,
                                    isSelected = false,
                                    animatedProgress = 0f,
                                    onMarkWatchedClick = {},
                                    onItemClick = {
                                        if (visible) {
                                            // A series tap closes the sheet even when it is hidden
                                            // and onItemClick is skipped.
                                            onItemClick(serie)
                                        }
                                        onDismissRequest()
                                    })
                            }
                        }

                }

            }

        }
}
