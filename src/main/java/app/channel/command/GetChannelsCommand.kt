package app.channel.command

import app.async.UseCase
import app.channels.ui.ChannelItemVO
import app.result2.Result2
import channels.toChannelItem
import com.orange.es.wasabi.repository.ChannelRepository

/**
 * The stored channel list as channel items, favourites and unsubscribed channels flagged, with
 * their number label.
 */
class GetChannelsCommand(private val repository: ChannelRepository) : UseCase<Unit, List<ChannelItemVO>>() {

    override suspend fun perform(params: Unit): Result2<List<ChannelItemVO>> =
        Result2.Success(repository.getChannelList().map { it.toChannelItem(false, null, true, null) })
}
