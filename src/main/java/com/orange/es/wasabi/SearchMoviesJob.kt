/*
 * Searches movies through Compass and builds one WAMSearchRow from the results, or returns null
 * when the request fails or finds nothing. It combines DCS service colours with the category
 * filtering ID from the WasABI configuration when mapping each movie.
 */
package com.orange.es.wasabi

import android.graphics.Color
import com.orange.es.wasabi.compass.Compass
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMSearchRow
import kotlinx.coroutines.CoroutineScope

internal class SearchMoviesJob(
        private val compass: Compass,
        private val textToFind: String,
        private val download: Boolean,
        private val availableServices: String?,
        private val maxPrLevel: Int?,
        private val genres: String?,
        private val abi: WasABI,
        private val icon: String,
        private val dcs: DCS
) : suspend (CoroutineScope) -> WAMSearchRow? {
    override suspend fun invoke(scope: CoroutineScope): WAMSearchRow? {
        // A null availableServices is sent as an empty string. The parental level and genres may
        // stay null.
        val response = compass.searchMovies(textToFind, download, availableServices.orEmpty(), maxPrLevel,
                genres)
        if (response.hasError || response.model.results.isEmpty()) {
            return null
        }
        // The title key is specific to movies, and it is resolved only after results exist.
        val title = abi.getWordingString("modalCategory.searchMovies.title")
        val color = Color.parseColor("#CACACA")
        // category_filtering_external_id is read from abi.wamConfig on every invocation, so a
        // configuration change takes effect on the next search.
        val movies = response.model.results.map {
            it.map(dcs.serviceColors, abi.wamConfig.category_filtering_external_id)
        }
        // This row passes true as its fourth argument, where the cast row passes false.
        return WAMSearchRow(
                title,
                color,
                icon,
                true,
                movies
        )
    }
}
