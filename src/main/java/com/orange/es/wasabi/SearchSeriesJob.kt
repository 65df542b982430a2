/*
 * Searches series through Compass and returns the matches as row items. It maps them with DCS
 * service colours and the configured category filtering ID, as the movie search does, but it
 * returns a list rather than a row.
 */
package com.orange.es.wasabi

import com.orange.es.wasabi.compass.Compass
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMSearchRowItem
import kotlinx.coroutines.CoroutineScope

internal class SearchSeriesJob(
        private val compass: Compass,
        private val textToFind: String,
        private val download: Boolean,
        private val availableServices: String?,
        private val maxPrLevel: Int?,
        private val genres: String?,
        private val dcs: DCS,
        private val abi: WasABI
) : suspend (CoroutineScope) -> List<WAMSearchRowItem> {
    override suspend fun invoke(scope: CoroutineScope): List<WAMSearchRowItem> {
        // The search filters match the episode and movie jobs: a null availableServices becomes an
        // empty string, and maxPrLevel and genres stay nullable.
        val response = compass.searchSeries(textToFind, download, availableServices.orEmpty(), maxPrLevel, genres)
        // A failed request and zero series both produce an empty list.
        return if (response.hasError || response.model.series.isEmpty()) {
            emptyList()
        } else {
            response.model.series.map {
                it.map(dcs.serviceColors, abi.wamConfig.category_filtering_external_id)
            }
        }
    }
}
