/*
 * Returns the full channel list from the channel API, taking no parameters.
 */
package app.channel.favorite

import app.api2.ChannelApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.model.WAMChannel

class ChannelListUseCase(private val repository: ChannelApi) : SuspendUseCase<List<WAMChannel>, Unit> {

    override suspend fun run(params: Unit): Result2<List<WAMChannel>> {
        // Success and failure pass through unchanged.
        return repository.getChannels()
    }
}
