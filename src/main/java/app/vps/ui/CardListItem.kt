/*
 * Builds the content lambda for an indexed lazy list of episodes. Each call reads items[index] and
 * draws a 260dp-wide card with 16dp rounded corners, a 6dp elevation and 8dp vertical padding. The
 * scope, listState, index and three callbacks are passed through unchanged to EpisodeCard. The
 * index must lie within items, or the lookup throws.
 */
package app.vps.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.vps.TvShowEpisodeVO

/**
 * Item content for an indexed lazy list: shows the episode at the given index inside a card.
 */
internal fun episodeCardListItem(
    items: List<TvShowEpisodeVO?>,
    scope: CoroutineScope,
    listState: LazyListState,
    onItemClick: (TvShowEpisodeVO) -> Unit,
    onPrimaryAction: (TvShowEpisodeVO) -> Unit,
    onSecondaryAction: (TvShowEpisodeVO) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item: TvShowEpisodeVO? = items[index]
    val modifier: Modifier = Modifier
        .padding(vertical = 8.dp)
        .width(260.dp)
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        // A null entry still draws an empty card of the same size, so list spacing stays the same.
        // For a non-null entry, EpisodeCard returns a composable lambda that is invoked at once
        // with the card's content scope as its receiver.
        if (item != null) EpisodeCard(
            scope,
            listState,
            index,
            onItemClick,
            item,
            onPrimaryAction,
            onSecondaryAction
        )(this)
    }
}
