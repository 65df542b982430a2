/*
 * Fetches the user's profile through WasABI inside the channel list loader's withSessionRetry,
 * using the given DCS params, and returns the WasABIResponse with its CMGetProfileStatusCode.
 */
package app.playback

import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.StatefulUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMGetProfileStatusCode
import com.orange.es.wasabi.compass.model.Profile
import com.orange.es.wasabi.util.WasABIResponse

class ProfileStatusFetcher : StatefulUseCase<ProfileStatusFetcher.ProfileParams, Profile, CMGetProfileStatusCode>() {

    class ProfileParams(
        val dcsParams: AppDcsParams,
        val vortex: ChannelListLoader
    )

    override suspend fun execute(params: ProfileParams): WasABIResponse<Profile, CMGetProfileStatusCode> {
        /**
         * A lambda is passed rather than a result, so the loader decides when and how often
         * getUserProfile runs.
         */
        return params.vortex.withSessionRetry(params.dcsParams) { WasABI.getUserProfile() }
    }
}
