/*
 * Looks up one channel by id through the channel API, either through the suspend use case path or
 * directly with a chosen enableBlock.
 */
package app.channel.favorite

import app.api2.ChannelApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.model.WAMChannel

class ChannelByIdUseCase(private val repository: ChannelApi) : SuspendUseCase<WAMChannel?, ChannelByIdUseCase.ChannelByIdParams> {

    override suspend fun run(params: ChannelByIdParams): Result2<WAMChannel?> {
        // A null channelId is sent as an empty string, and run always passes enableBlock as true.
        return repository.getChannelDataById(params.channelId ?: "", true)
    }

    /** The channel with this id; enableBlock as in ChannelApi.getChannelDataById. */
    fun getChannelDataById(id: String, enableBlock: Boolean): Result2<WAMChannel> = repository.getChannelDataById(id, enableBlock)

    data class ChannelByIdParams(val channelId: String?)
}
