/*
 * Loads the seasons of one series from the catalog and hands them, with this loader and the
 * params, to EpisodeLoader, whose result becomes the run result.
 */
package app.usecase

import app.api2.CatalogApi
import app.metrics.PlatformImage
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamContent
import app.wam.video.WamSeriesSeason

class SeasonsLoader(private val repository2: CatalogApi) :
    CatalogEpisodeLoader(repository2),
    SuspendUseCase<List<WamSeriesSeason>, SeasonsLoader.Params> {

    override suspend fun run(params: Params): Result2<List<WamSeriesSeason>> {
        val seasonsResult = repository2.getSeasons(params.seriesId)
        // A failed seasons request returns a Failure built without the original error.
        if (seasonsResult is Result2.Failure) return Result2.Failure()
        val seasons = (seasonsResult as Result2.Success).value
        return EpisodeLoader(seasons, this, params).load()
    }

    data class Params(
        val seriesId: String,
        val channelData: Pair<String, PlatformImage>?,
        val rating: List<WamContent>?,
        val seasonNumberToRequest: Int?
    )
}
