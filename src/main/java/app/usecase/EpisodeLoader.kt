/*
 * Builds the seasons of a series together with their episodes. Seasons are first sorted by number.
 * Each season's episodes are then loaded concurrently through the SeasonsLoader with the shared
 * rating and channel data. The results are gathered into a success.
 */
package app.usecase

import app.result2.Result2
import app.wam.video.WamSeason
import app.wam.video.WamSeriesSeason
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class EpisodeLoader (
    val seasons: List<WamSeason>,
    val loader: SeasonsLoader,
    val params: SeasonsLoader.Params) {

    suspend fun load(): Result2<List<WamSeriesSeason>> = coroutineScope {
        // The async children run inside coroutineScope, so awaitAll returns them in the sorted
        // order, and a failing load cancels its siblings.
        val items = seasons.sortedWith(SortByNumberComparator()).map { s ->
            async {
                // A season whose id value is null is still queried, with an empty string as its
                // id.
                WamSeriesSeason(
                    s.id,
                    s.name,
                    s.seasonNumber,
                    s.year,
                    s.parental,
                    loader.loadEpisodes(s.id.value ?: "", params.rating, params.channelData)
                )
            }
        }.awaitAll()
        // Only a success is built here; an exception from any episode load propagates out of load
        // instead.
        Result2.Success(items)
    }
}
