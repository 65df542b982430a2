/*
 * Declares suspending RTV calls: a credentials login, plus fetches of the channel list, the
 * terminal list and the household's subscribed channels, each result wrapped in Result2.
 */
package com.orange.es.repository.datasource.rtv

import app.result2.Result2
import com.orange.es.repository.datasource.rtv.model.GetTerminalListResponseDto
import com.orange.es.repository.datasource.rtv.model.LoginRtvEnvelopeDto
import com.orange.es.repository.datasource.rtv.model.channels.GetChannelListDto
import com.orange.es.repository.datasource.rtv.model.channels.RMGetHouseholdSubscribedChannelListDto

interface RtvDataSource {

    suspend fun loginRtv(username: String, password: String): Result2<LoginRtvEnvelopeDto>

    /**
     * All three filters are nullable, and the wrapped list may itself be null, so callers must
     * handle both.
     */
    suspend fun getChannelList(
        bouquetExternalID: String?,
        modelExternalID: String?,
        maxPrLevel: Int?
    ): Result2<GetChannelListDto?>

    suspend fun getTerminalList(): Result2<GetTerminalListResponseDto?>

    suspend fun getHouseholdSubscribedChannelList(): Result2<RMGetHouseholdSubscribedChannelListDto?>
}
