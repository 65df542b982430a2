/*
 * Fetches the channel data for one id from the channel API, passing along the caller's withDefault
 * choice.
 */
package app.channel.favorite

import app.api2.ChannelApi
import channel.ChannelData
import app.result2.Result2
import app.usecase2.SuspendUseCase

class ChannelDataUseCase(
    val repository: ChannelApi
) : SuspendUseCase<ChannelData, ChannelDataUseCase.Params> {

    override suspend fun run(params: Params): Result2<ChannelData> {
        // A null id becomes an empty string; withDefault is false unless set.
        return repository.getChannelData(params.channelId ?: "", params.withDefault)
    }

    data class Params(val channelId: String?, val withDefault: Boolean = false)
}
