/*
 * Puts the two super-aggregator fetches behind suspend functions that report success or error as a
 * Result2. Nullable arguments mirror the endpoint, where null query values are not sent.
 */
package com.orange.es.wasabi.refactor.superAggregator.datasource

import com.orange.es.wasabi.refactor.rtv.model.EntityAvailabilitiesDto
import com.orange.es.wasabi.refactor.superAggregator.model.LineUpsElementDto
import app.result2.Result2

interface IAggregatedContentDataSource {

    suspend fun getEntityAvailabilities(
        universalId: String?,
        progress: String?
    ): Result2<List<EntityAvailabilitiesDto>>

    suspend fun getLineUpsElements(
        entryPoint: String?,
        resolution: String?,
        offset: Int?,
        limit: Int?,
        imageKeys: String?
    ): Result2<List<LineUpsElementDto>>

}
