/*
 * Marks each given channel as a favourite when its id matches an external id in the profile
 * channel list, wrapping every channel in a lineup item.
 */
package app.channel.favorite

import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMLineUpItem

class ProfileChannelIdsUseCase : SuspendUseCase<List<WAMLineUpItem>, ProfileChannelIdsUseCase.Params> {

    override suspend fun run(params: Params): Result2<List<WAMLineUpItem>> {
        val profileChannels = WasABI.getProfileChannelList()
            .model
            .profileChannels

        val channels = profileChannels.map {
            it.externalId
        }

        // Order and count follow params.channels; the profile list only decides isFav, searched
        // once per channel.
        return Result2.Success(params.channels.map { channel ->
            WAMLineUpItem(channel, null).apply { isFav = channel.id in channels }
        })
    }

    data class Params(val channels: List<WAMChannel>)
}
