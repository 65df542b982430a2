/*
 * Builds the search result for one configured search filter, selected by id. The unified list use
 * case runs with the configured filters and definitions, its value is turned into search filters,
 * and the first one whose id matches Params.id picks the path. A quick search filter runs one
 * recommendation request per rule and groups the returned items into rows. A failed list call or
 * an unmatched id returns an empty WAMSearchResult.
 */
package app.playback

import android.graphics.Color
import app.catalog.usecase.UnifiedListUseCase
import app.concurrent.AsyncUseCase
import app.result2.Result2
import app.search.toSearchFilters
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getVideoRecommendationList
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMQuickSearchFilter
import com.orange.es.wasabi.model.WAMSearchResult
import com.orange.es.wasabi.model.WAMSearchRow
import com.orange.es.wasabi.model.WAMSearchRowItem
import com.orange.es.wasabi.model.WAMStandardSearchFilter
import com.orange.es.wasabi.simplifyRecomendationPrograms
import com.orange.es.wasabi.simplifySeriesAndEpisodes
import com.orange.es.wasabi.util.toSearchRowItem

class SearchResultsUseCase(
    private val getUnifiedListBusinessLogic: UnifiedListUseCase,
) : AsyncUseCase<SearchResultsUseCase.Params, WAMSearchResult>() {

    data class Params(val id: Long)

    override suspend fun execute(params: Params): WAMSearchResult {
        return loadSearchResult(params)
    }

    suspend fun loadSearchResult(params: Params): WAMSearchResult {
        // This empty result is what comes back when the list call fails or no filter id matches.
        var searchResultSet = WAMSearchResult()

        val searchFilters = WasABI.wamConfig.searchFilters
        // Definitions are sent as one string, e.g. ["a", "b"] becomes "a;b".
        val definitions = WasABI.wamConfig.definitions.joinToString(";")

        // 1st step: fetch and convert result set
        val unifiedListResult = getUnifiedListBusinessLogic.run(UnifiedListUseCase.UnifiedListParams(searchFilters, definitions))

        // A failure is not thrown or reported; the caller simply receives the empty result.
        if (unifiedListResult is Result2.Success) {
            // firstOrNull means that when ids repeat, the first matching filter wins, and when
            // none match the else branch runs.
            val searchFilter = unifiedListResult.value
                .toSearchFilters()
                .firstOrNull { filter -> filter.id == params.id }

            when (searchFilter) {
                is WAMQuickSearchFilter -> {
                    searchResultSet = collectRecommendations(searchFilter)
                }
                is WAMStandardSearchFilter -> {
                    searchResultSet = WAMSearchResult()

                    val filters = searchFilter.criteriaFilter

                    filters.forEach { filter ->
                        when (filter.key) {
                            "movies" -> {
                            }
                            "series" -> {
                            }
                            "program" -> {
                            }
                        }
                    }
                }
                else -> Unit
            }
        }

        return searchResultSet
    }

    /**
     * Rows from every rule share one list, and series and movie rows are inserted at index 0 while
     * program rows are appended. So with rules A then B the order is movies B, series B, movies A,
     * series A, programs A, programs B.
     */
    private suspend fun collectRecommendations(filter: WAMQuickSearchFilter): WAMSearchResult {
        val searchRows = ArrayList<WAMSearchRow>()

        filter.recorules.forEach { recoRule ->
            val model = when (recoRule) {
                is WAMQuickSearchFilter.Recorule.LIVE -> {
                    WasABI.dcsInstance.modelExternalId
                }
                is WAMQuickSearchFilter.Recorule.VOD -> null
                is WAMQuickSearchFilter.Recorule.Undefined -> return@forEach
            }

            val recommendationList = WasABI.getVideoRecommendationList(recoRule.value, deviceModel = model)

            // A rule whose request reports an error adds no rows, but the remaining rules are
            // still requested.
            if (recommendationList.hasError.not()) {

                val vodItems = ArrayList<WAMSearchRowItem>()
                val seriesItems = ArrayList<WAMSearchRowItem>()
                val episodeItems = ArrayList<WAMSearchRowItem>()
                val otherItems = ArrayList<WAMSearchRowItem>()

                // Each item goes into exactly one bucket by template; any template not listed for
                // movies, series or episodes ends up with the other programs.
                recommendationList.model.forEach { recommendation ->
                    when (recommendation.template) {
                        WAMElementTemplate.VOD_SERVICE, WAMElementTemplate.SVOD_SERVICE -> vodItems.add(recommendation.toSearchRowItem())
                        WAMElementTemplate.SeriesFolder, WAMElementTemplate.SeriesSeason -> seriesItems.add(recommendation.toSearchRowItem())
                        WAMElementTemplate.__SeriesEpisode__ -> episodeItems.add(recommendation.toSearchRowItem())
                        WAMElementTemplate.Program -> otherItems.add(recommendation.toSearchRowItem())
                        else -> otherItems.add(recommendation.toSearchRowItem())
                    }
                }

                // Series and episode items are merged into a single untitled row by the helper;
                // when it returns null no row is added.
                simplifySeriesAndEpisodes("", seriesItems, episodeItems)?.run {
                    searchRows.add(0, this)
                }

                // Inserted at index 0 after the series row, so the movie row sits ahead of it.
                if (vodItems.isNotEmpty()) {
                    searchRows.add(
                        0, WAMSearchRow(
                            title = WasABI.getWordingString("modalCategory.searchMovies.title"),
                            color = Color.parseColor("#CACACA"),
                            iconUrl = "",
                            horizontalPadding = true,
                            dataList = vodItems
                        )
                    )
                }

                // Remaining programs are appended last.
                simplifyRecomendationPrograms("", otherItems)?.run {
                    searchRows.add(this)
                }
            }

        }

        return WAMSearchResult(searchRows)
    }

}
