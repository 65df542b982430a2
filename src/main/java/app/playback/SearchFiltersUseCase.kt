/*
 * Supplies search filters built from a unified list, loading them once and then serving them from
 * an in-memory cache. perform delegates to fetchFilters, which returns the cache when set and
 * otherwise runs the unified list use case with the filter id and definitions read from the WAM
 * config.
 */
package app.playback

import app.async.UseCase
import app.catalog.usecase.UnifiedListUseCase
import app.result2.Result2
import app.search.toSearchFilters
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMSearchFilter

class SearchFiltersUseCase(
    private val getUnifiedListBusinessLogic: UnifiedListUseCase
) : UseCase<SearchFiltersUseCase.Params, List<WAMSearchFilter>>() {
    private var cachedFilters: ArrayList<WAMSearchFilter>? = null

    data class Params(
        val externalId: String = WasABI.getWamConfig().searchFilters,
        val status: String = "published",
        val definitions: String = WasABI.getWamConfig().definitions.joinToString(";")
    )

    override suspend fun perform(params: Params): Result2<List<WAMSearchFilter>> {
        return fetchFilters()
    }


    /**
     * Fetch filters, cached after the first successful load
     */
    private suspend fun fetchFilters(): Result2<List<WAMSearchFilter>> {
        // Copying the mutable property into a local lets the compiler smart-cast it to non-null.
        val cachedFilters = cachedFilters
        if (cachedFilters != null) {
            return Result2.Success(cachedFilters)
        }

        val externalId = WasABI.getWamConfig().searchFilters
        // Definitions are joined with semicolons, so [a, b] becomes "a;b".
        val definitions = WasABI.getWamConfig().definitions.joinToString(";")

        val result = getUnifiedListBusinessLogic.run(
            UnifiedListUseCase.UnifiedListParams(externalId, definitions)
        )
        when (result) {
            is Result2.Success -> {
                // Only a success fills the cache. After a failure it stays null, so the next call
                // fetches again.
                this.cachedFilters = result.value.toSearchFilters()
                return Result2.Success(result.value.toSearchFilters())
            }

            is Result2.Failure -> return Result2.Failure(result.error)
        }
    }
}
