/*
 * Fetches a series' seasons from the catalog and rebuilds each as a WamSeriesSeason, filling its
 * episodes through the inherited loadEpisodes, one season after another in list order.
 */
package app.usecase

import app.api2.CatalogApi
import app.metrics.PlatformImage
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamContent
import app.wam.video.WamSeriesSeason

class SeasonsUseCase(
    private val repository: CatalogApi,
): CatalogEpisodeLoader(repository), SuspendUseCase<List<WamSeriesSeason>, SeasonsUseCase.Params> {

    data class Params(
        val seriesId: String,
        val channelData: Pair<String, PlatformImage>? = null,
        val rating: List<WamContent>? = null
    )

    /**
     * A season whose id value is null has its episodes loaded with an empty id.
     */
    override suspend fun run(params: Params): Result2<List<WamSeriesSeason>> {

        val result2 = repository.getSeasons(params.seriesId)
        /**
         * A failed season lookup becomes an empty success, so callers cannot tell an error apart
         * from a series with no seasons.
         */
        return when (result2) {
            is Result2.Failure -> Result2.Success(emptyList())
            is Result2.Success -> Result2.Success(result2.value.map { season ->
                WamSeriesSeason(
                    id = season.id,
                    name = season.name,
                    seasonNumber = season.seasonNumber,
                    year = season.year,
                    parental = season.parental,
                    episodeList = loadEpisodes(season.id.value ?: "", null, null),
                )
            })
        }



    }
}
