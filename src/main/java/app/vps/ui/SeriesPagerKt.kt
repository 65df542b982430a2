package app.vps.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.vps.TvShowEpisodeVO
import app.vps.TvShowSeasonVO
import ui.components.generic.GenericHorizontalPager

/**
 * Builds one pager page per season and opens on the season holding the first selected episode;
 * swiping to a season marks it as airing until its page reports the animation finished.
 */
@Composable
fun SeriesPager(
    seasons: List<TvShowSeasonVO>,
    onPlayEpisodeClick: (TvShowEpisodeVO) -> Unit,
    onDownloadEpisodeClick: (TvShowEpisodeVO) -> Unit,
    onShareEpisodeClick: (TvShowEpisodeVO) -> Unit,
) {
    // indexOfFirst returns -1 when no episode is selected, so coerceAtLeast(0) falls back to the
    // first season; an empty list also gives 0.
    val initialSeasonIndex = remember(seasons) {
        seasons.indexOfFirst { season -> season.episodes.any { it.isSelected } }.coerceAtLeast(0)
    }
    val initialEpisodeIndex = remember(seasons) {
        // getOrNull covers an empty seasons list, and the same -1 fallback applies inside the
        // chosen season.
        seasons.getOrNull(initialSeasonIndex)?.episodes?.indexOfFirst { it.isSelected }?.coerceAtLeast(0) ?: 0
    }
    // Pair of (season index, whether its airing animation is running)
    val carouselState = remember { mutableStateOf(initialSeasonIndex to false) }
    val pages =
        seasons.mapIndexed { seasonIndex, seasonVO ->
            val initialIndex = if (seasonIndex == initialSeasonIndex) initialEpisodeIndex else 0
            // True only for the season last reached by swiping, until its finish callback clears
            // the flag; at start the flag is false.
            val isAiring = carouselState.value.first == seasonIndex && carouselState.value.second
            // Keyed on seasonIndex, so each page keeps the same callback instance across
            // recompositions.
            val onAiringAnimationFinished = remember(seasonIndex) { {
                carouselState.value = Pair(seasonIndex, false)
            } }
            seasonVO.getSeasonPage(
                selectedEpisode = initialIndex,
                isAiring = isAiring,
                onAiringAnimationFinished = onAiringAnimationFinished,
                onPlayClick = onPlayEpisodeClick,
                onDownloadClick = onDownloadEpisodeClick,
                onShareClick = onShareEpisodeClick
            )
        }
    // Each page change stores the new index with the airing flag set; swiping to index 2, for
    // example, stores (2, true).
    GenericHorizontalPager(
        pages = pages,
        initialPage = initialSeasonIndex,
        onPageSelected = { index ->
            carouselState.value = Pair(index, true)
        }
    )
}
