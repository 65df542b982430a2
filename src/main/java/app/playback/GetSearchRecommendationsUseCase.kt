/*
 * Loads search video recommendations using the searchRecommendations value from the WasABI config.
 */
package app.playback

import app.async.AsyncRunner
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getVideoRecommendationList
import com.orange.es.wasabi.model.WAMVideoRecommendation

/**
 * Returns a list of search recommendations
 */
class GetSearchRecommendationsUseCase() : AsyncRunner<List<WAMVideoRecommendation>>() {
    /**
     * Execute the expression.
     */
    override suspend fun fetch(): List<WAMVideoRecommendation> {
        // When that value is unset, or the lookup returns no model, an empty list is returned
        // instead of null.
        return WasABI.wamConfig.searchRecommendations?.let {
            WasABI.getVideoRecommendationList(it).model ?: listOf()
        } ?: listOf()
    }
}
