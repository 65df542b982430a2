/*
 * Looks up the program airing on a channel right now through the channel repository, with an
 * option to force a refresh.
 */
package app.playback

import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.repository.ChannelRepository

/**
 * Used to get the current program in the channel.
 */
class GetCurrentProgramUseCase(
        private val repository: ChannelRepository,
) : AsyncUseCase<GetCurrentProgramUseCase.Params, WAMProgram2?>() {

    data class Params(
            val channelId: String,
            val refresh: Boolean = false,
    )

    override suspend fun execute(params: Params): WAMProgram2? {
        /**
         * The current time is read on each call, so the same Params can return a different program
         * later.
         */
        return repository.getCurrentProgramForChannelNow(params.channelId, System.currentTimeMillis(), forceRefresh = params.refresh)
    }
}
