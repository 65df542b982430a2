/*
 * Saves the profile's favourite channels by sending the ids as one comma-joined string and reports
 * whether the request succeeded.
 */
package app.playback

import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMBasicResultStatusCode

class UpdateFavoriteChannelsUseCase : AsyncUseCase<UpdateFavoriteChannelsUseCase.Params, Boolean>() {


    override suspend fun execute(params: Params): Boolean {
        return updateChannels(params)
    }


    private suspend fun updateChannels(params: Params): Boolean {
        // For example, ["5", "12"] becomes "5,12". Any status other than STATUS_SUCCESS yields
        // false.
        val channelIds = params.favoriteChannelIds.joinToString(separator = ",")
        val wamResponse = WasABI.updateProfileChannelList(channelIds)
        return wamResponse.requestStatus ==  CMBasicResultStatusCode.STATUS_SUCCESS
    }

    data class Params(val favoriteChannelIds: List<String>)
}
