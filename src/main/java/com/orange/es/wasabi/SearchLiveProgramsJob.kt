/*
 * Searches live programmes through Compass, restricted by the model external ID, the subscribed
 * channel list and an optional parental level. Matches come back as plain row items, and an error
 * or empty answer gives an empty list.
 */
package com.orange.es.wasabi

import com.orange.es.wasabi.compass.Compass
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMSearchRowItem
import kotlinx.coroutines.CoroutineScope

internal class SearchLiveProgramsJob(
        private val compass: Compass,
        private val textToFind: String,
        private val modelExternalID: String,
        private val subscribedChannels: List<String>,
        private val maxPrLevel: Int?,
        private val dcs: DCS
) : suspend (CoroutineScope) -> List<WAMSearchRowItem> {
    override suspend fun invoke(scope: CoroutineScope): List<WAMSearchRowItem> {
        val response = compass.searchLivePrograms(
                textToFind,
                modelExternalID,
                subscribedChannels,
                maxPrLevel)
        // An error and zero results are handled the same way, so the caller only ever sees an
        // empty list.
        return if (response.hasError || response.model.results.isEmpty()) {
            emptyList()
        } else {
            // Unlike the movie and series jobs, items here are mapped with service colours alone
            // and no category filtering ID.
            response.model.results.map { it.map(dcs.serviceColors) }
        }
    }
}
