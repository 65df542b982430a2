/*
 * Runs an episode search through Compass and returns the matches as a flat list of row items
 * rather than a complete row. Any failure or empty answer yields an empty list.
 */
package com.orange.es.wasabi

import com.orange.es.wasabi.compass.Compass
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMSearchRowItem
import kotlinx.coroutines.CoroutineScope

internal class SearchEpisodesJob(
        private val compass: Compass,
        private val textToFind: String,
        private val download: Boolean,
        private val availableServices: String?,
        private val maxPrLevel: Int?,
        private val genres: String?,
        private val dcs: DCS
) : suspend (CoroutineScope) -> List<WAMSearchRowItem> {
    override suspend fun invoke(scope: CoroutineScope): List<WAMSearchRowItem> {
        // A null availableServices becomes an empty string before the call, while maxPrLevel and
        // genres are passed through as nullable values.
        val response = compass.searchEpisodes(textToFind, download, availableServices.orEmpty(), maxPrLevel, genres)
        // Errors are not rethrown or reported here; they look exactly like "no episodes found".
        return if (response.hasError || response.model.episodes.isEmpty()) {
            emptyList()
        } else {
            response.model.episodes.map { it.map(dcs.serviceColors) }
        }
    }
}
