/*
 * Resolves a content id to its programme, then to the channel named by the programme's external
 * channel id, and returns both as a pair.
 */
package app.channel.favorite

import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.repository.ChannelRepository

class ProgramWithChannelUseCase(private val repository: ChannelRepository) :
    SuspendUseCase<Pair<WAMProgram2, WAMChannel>, ProgramWithChannelUseCase.Params> {

    override suspend fun run(params: Params): Result2<Pair<WAMProgram2, WAMChannel>> {
        // A missing programme returns Failure here, so getChannelData is not called.
        val programInfo = repository.getProgramInfo(params.contentId)
            ?: return Result2.Failure()
        val channelId = programInfo.externalChannelId
        val channelData = repository.getChannelData(channelId)
            ?: return Result2.Failure()
        // A programme or channel the repository does not know is a failure.
        return Result2.Success(Pair(programInfo, channelData))
    }

    data class Params(val contentId: String)
}
