/*
 * Declares a suspending lookup of the video ticket list for one content id, wrapped in Result2.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.VideoTicketListResponseDto

interface IRtvVideoTicketDataSource {
    suspend fun videoTicketListById(contentId: String): Result2<VideoTicketListResponseDto>
}
