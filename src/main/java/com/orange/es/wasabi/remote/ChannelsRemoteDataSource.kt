/*
 * Suspending contract for channel data: the profile's channel list and one program's details, each
 * wrapped in Result.
 */
package com.orange.es.wasabi.remote

import com.orange.es.wasabi.model.WAMProfileChannel
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.util.Result

interface ChannelsRemoteDataSource {
    suspend fun getProfileChannelList(): Result<List<WAMProfileChannel>>

    suspend fun getProgramInfo(
        programId: String,
        filteredDeleted: Boolean,
        channelId: String?
    ): Result<WAMProgram2>
}
