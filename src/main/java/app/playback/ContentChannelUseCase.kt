package app.playback

import app.channel.favorite.ProgramWithChannelUseCase
import app.concurrent.AsyncUseCase
import app.result2.Result2
import com.orange.es.wasabi.model.WAMChannel

/**
 * Use case for fetching the program and channel information for playback.
 */
class ContentChannelUseCase(
    private val businessLogic: ProgramWithChannelUseCase
) : AsyncUseCase<ContentChannelUseCase.Params, Pair<*, WAMChannel>?>() {

    /**
     * Data class holding all parameters needed for channel fetching.
     * @param contentId The content external ID to get channel for
     * @param channelId The channel ID
     */
    data class Params(
        val contentId: String,
        val channelId: String
    )

    override suspend fun execute(params: Params): Pair<*, WAMChannel>? {
        return fetchChannel(params)
    }

    private suspend fun fetchChannel(params: Params): Pair<*, WAMChannel>? {
        // The channel ID in params is not passed on; only the content ID is used for the lookup.
        val c = businessLogic.run(ProgramWithChannelUseCase.Params(contentId = params.contentId))
        // Any failure is reduced to null, so callers cannot tell a failed lookup from a missing
        // channel.
        return when (c) {
            is Result2.Success -> c.value
            is Result2.Failure -> null
        }
    }
}
