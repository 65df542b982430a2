/*
 * Declares a suspending fetch of channel filters from a caller-supplied URL, wrapped in Result2.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.model.ChannelFiltersDto

interface IRtvChannelDataSource {
    suspend fun getChannelFilters(url: String): Result2<ChannelFiltersDto>
}
