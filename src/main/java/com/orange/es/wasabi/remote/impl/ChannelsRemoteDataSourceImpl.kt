/*
 * Maps two remote sources into the app's channel and program models and wraps each outcome in
 * Result. The channel list comes from a WasABI call and is converted item by item. Program details
 * come from the RightTV API: the raw reply is parsed by ApiResponse.create into
 * ExtendedProgramDTOWrapper and then mapped. The class holds no state besides the injected API.
 */
package com.orange.es.wasabi.remote.impl

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMProfileChannelList
import com.orange.es.wasabi.exception.RTVException
import com.orange.es.wasabi.mapper.toWamProfileChannel
import com.orange.es.wasabi.mapper.toWamProgram
import com.orange.es.wasabi.model.WAMProfileChannel
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.remote.ChannelsRemoteDataSource
import com.orange.es.wasabi.rtv.RightTVApi
import com.orange.es.wasabi.rtv.model.dto.ExtendedProgramDTOWrapper
import com.orange.es.wasabi.util.ApiResponse
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse

/**
 * Implementation of the Channel Datasource.
 * Fetches data from WasABI ([getProfileChannelList]) and the RightTV API ([getProgramInfo])
 *
 */
internal class ChannelsRemoteDataSourceImpl(
    private val rtvApi: RightTVApi
) : ChannelsRemoteDataSource {


    override suspend fun getProfileChannelList(): Result<List<WAMProfileChannel>> {
        val wasabiResponse = WasABI.getProfileChannelList()
        return if (wasabiResponse.hasError) {
            // Any WasABI error becomes an Error with no arguments, so none of the WasABI error
            // detail reaches the caller.
            Result.Error()
        } else {
            val profileChannelList =
                (wasabiResponse.model as CMProfileChannelList).profileChannels
            // The list is presized to the channel count and filled in source order, so each output
            // position matches the same input position.
            Result.Success(ArrayList<WAMProfileChannel>(profileChannelList.size).apply {
                profileChannelList.forEach { add(it.toWamProfileChannel()) }
            })
        }

    }

    override suspend fun getProgramInfo(
        programId: String,
        filteredDeleted: Boolean,
        channelId: String?
    ): Result<WAMProgram2> {

        return when (val result = ApiResponse.create(
            ExtendedProgramDTOWrapper::class.java,
            rtvApi.getProgramInfo(
                externalProgramId = programId,
                externalChannelId = channelId,
                filteredDeleted = filteredDeleted
            )
        )) {
            is Result.Success -> {
                // A null response stops the chain, and the elvis operator turns it into an
                // EMPTY_RESULT error. Parse or HTTP errors keep their own error and exception
                // instead.
                result.data.response?.let { response ->
                    response.toWamProgram()
                }?.let { Result.Success(it) }
                    ?: Result.Error(exception = RTVException("EMPTY_RESULT"))
            }
            is Result.Error -> Result.Error(result.error, result.exception)
        }
    }
}
