package app.catalog.usecase

import app.channel.WamChannelItem
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.metrics.PlatformImage
import com.orange.es.wasabi.repository.ChannelRepository

/**
 * Channels that already have an image are kept as they are. For the others, the line-up channel with
 * the same LCN is looked up; when its id differs from the channel's id, a copy carrying the line-up
 * channel's id, logo and LCN is used instead, unless that id is already in the list.
 */
class ChannelMapper(private val repository: ChannelRepository
): SuspendUseCase<List<WamChannelItem>, ChannelMapper.Params> {
    override suspend fun run(params: Params): Result2<List<WamChannelItem>> {
        return mapChannels(params.originalChannels)
    }

    data class Params(
        val originalChannels: List<WamChannelItem>
    )

    suspend fun mapChannels(channelList: List<WamChannelItem>): Result2<List<WamChannelItem>> {
        val result = mutableListOf<WamChannelItem>()
        /**
         * Ids are taken from the input list, not from result, so a replacement is also dropped
         * when its id belongs to a channel that comes later in the list.
         */
        val channelIds = channelList.map { it.channelId }

        channelList.forEach {
            if(!it.imageUrl.imageUrl.isNullOrEmpty()){ // Channel already has an image. Keep it
                result.add(it)
            } else { // Look up the line-up channel with the same LCN
                val matchingChannel = findMatchingChannel(it)
                // A channel with no image is dropped when no line-up match exists or when the
                // match's id is already in the input list, so the result can be shorter than the
                // input.
                if(matchingChannel != null && !channelIds.contains(matchingChannel.channelId)) result.add(matchingChannel)
            }
        }

        return Result2.Success(result)
    }

    private suspend fun findMatchingChannel(channelItem: WamChannelItem): WamChannelItem? {
        var matchingChannel: WamChannelItem? = null

        channelItem.lcn?.let { lcn ->
            repository.getLineUpItemByLcn(lcn)?.let {
                // A line-up entry whose id equals the channel's own id gives no copy, so that
                // channel is dropped rather than kept without an image.
                if(channelItem.lcn == it.number && channelItem.channelId != it.id) {
                    matchingChannel = WamChannelItem(
                        it.id,
                        channelItem.name,
                        channelItem.origin,
                        PlatformImage(it.logo),
                        channelItem.action.copy(id = it.id),
                        it.LCN?.toIntOrNull(),
                        channelItem.programImage,
                        channelItem.programStartTime,
                        channelItem.programEndTime,
                        channelItem.programTitle
                    )
                }
            }
        }

        return matchingChannel
    }
}
