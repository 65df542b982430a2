/*
 * Runs a cast search through Compass and turns a successful, non-empty answer into a single
 * WAMSearchRow. Errors and empty results both become null.
 */
package com.orange.es.wasabi

import android.graphics.Color
import com.orange.es.wasabi.compass.Compass
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMSearchRow
import kotlinx.coroutines.CoroutineScope

internal class SearchCastJob(
        private val compass: Compass,
        private val textToFind: String,
        private val abi: WasABI,
        private val icon: String,
        private val dcs: DCS
) : suspend (CoroutineScope) -> WAMSearchRow? {
    override suspend fun invoke(scope: CoroutineScope): WAMSearchRow? {
        val response = compass.searchCast(textToFind)
        // A failed request and an empty result give the same null, so callers cannot tell the two
        // apart.
        if (response.hasError || response.model.casts.isEmpty()) {
            return null
        }
        // The wording lookup and colour parsing run only once a usable response exists.
        // Color.parseColor throws IllegalArgumentException on a malformed string.
        val title = abi.getWordingString("modalCategory.searchCast.title")
        val color = Color.parseColor("#CACACA")
        // Each cast entry is converted with the service colours currently held by DCS.
        val cast = response.model.casts.map { it.map(dcs.serviceColors) }
        return WAMSearchRow(
                title,
                color,
                icon,
                false,
                cast
        )
    }
}
