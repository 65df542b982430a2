/*
 * Draws a full-screen panel with a close button, a fixed header and one horizontal carousel for
 * each row in the given state. It keeps no state of its own: each user action becomes a
 * BackEventHandlers value passed to sendIntent, so the caller decides what closing or picking an
 * item does. Each row goes to CastAppearancesRow with a flag built from that row's items.
 */
package app.navigation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.channels.ContentType
import app.ui.components.CloseIconButton
import state.BackEventHandlers
import state.ComposableContentModel
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

@Composable
fun SearchCastScreenContent(
    uiState: ComposableContentModel,
    sendIntent: (BackEventHandlers) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.onSurface
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Contenido de cast and appearances
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The row fills the width and its 16 dp spacing is aligned to End, so the single close
            // button sits at the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
                verticalAlignment = Alignment.Top
            ) {
                CloseIconButton(modifier = Modifier.size(32.dp)) {
                    // Closing is only reported as an intent, and this composable does not navigate
                    // by itself.
                    sendIntent(BackEventHandlers.Close)
                }
            }
            // Header title
            GenericText(
                previewText = "search.results.title",
                type = TextStyleType.TITLE_MEDIUM,
                maxLines = 1,
                color = Color.White,
                overflow = TextOverflow.Ellipsis
            )
            // A null rows list and an empty one both render just the button and the header.
            uiState.rows?.forEach { row ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The flag is set per row: if even one item is a series, every card in that
                    // row is drawn as a media item. For example, a row with one series and two
                    // other items gives true for all three.
                    val hasSeries = row.items.any { item -> item.deepLinkType == ContentType.SERIES }
                    CastAppearancesRow(
                        hasSeries = hasSeries,
                        row = row,
                        onItemClick = { navigationContentVO ->
                            sendIntent(BackEventHandlers.ItemClick(navigationContentVO))
                        }
                    )
                }
            }
        }
    }


}
