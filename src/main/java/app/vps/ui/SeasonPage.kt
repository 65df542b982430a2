package app.vps.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import app.vps.TvShowEpisodeVO
import app.vps.TvShowSeasonVO
import ui.components.generic.PageData

/**
 * One season as a pager page: its episode cards in a row, opened at selectedEpisode. When the page
 * starts airing the row scrolls to that episode, then reports the animation finished.
 */
fun TvShowSeasonVO.getSeasonPage(
    selectedEpisode: Int,
    isAiring: Boolean,
    onAiringAnimationFinished: () -> Unit,
    onPlayClick: (TvShowEpisodeVO) -> Unit,
    onDownloadClick: (TvShowEpisodeVO) -> Unit,
    onShareClick: (TvShowEpisodeVO) -> Unit
) = PageData(name) {
    val listState = rememberLazyListState(selectedEpisode)
    val scope = rememberCoroutineScope()
    LaunchedEffect(isAiring) {
        if (isAiring) {
            listState.animateScrollToItem(selectedEpisode)
            onAiringAnimationFinished()
        }
    }
    LazyRow(state = listState, contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(episodes.size, itemContent = episodeCardListItem(episodes, scope, listState, onPlayClick, onDownloadClick, onShareClick))
    }
}
