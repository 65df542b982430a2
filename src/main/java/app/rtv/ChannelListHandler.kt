/*
 * Serves as one function object for two unrelated callbacks, with first, second and the incoming
 * value reinterpreted per variant. All casts happen at call time, so a mismatched pairing fails
 * with ClassCastException only when invoked. Variant 0 returns whatever the channel list JSON
 * handler returns. Other variants always return Unit after pushing mapped channels to the view
 * model on success.
 */
package app.rtv

import androidx.compose.foundation.text.z
import channeltype.ChannelListType
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.rtv.service.RightTVGetExtendedChannelList
import com.orange.es.wasabi.util.WasABIResponse
import channels.ChannelMapper
import channels.presentation.ChannelsViewModel
import app.result2.Result2

/**
 * Shared callback whose behaviour depends on [variant]:
 * 0 hands the channel list JSON to [RightTVGetExtendedChannelList],
 * any other value maps a channel result and pushes it to the [ChannelsViewModel].
 */
class ChannelListHandler(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                val self = second as RightTVGetExtendedChannelList
                val json = value as String
                // The response object comes from first and the service instance from second; the
                // JSON string is the value this function is invoked with.
                return RightTVGetExtendedChannelList.handleChannelListJson(first as WasABIResponse, self, json)
            }
            else -> {
                val channelResult = value as Result2
                if (channelResult is Result2.Success) {
                    @Suppress("UNCHECKED_CAST")
                    var channels = channelResult.data as List<WAMChannel>
                    val listType = first as ChannelListType
                    // Under FILTERS only channels with catch-up enabled are kept before mapping.
                    if (listType == ChannelListType.FILTERS) {
                        channels = channels.filter { it.isCatchUpEnabled }
                    }
                    val items = channels.map { channel ->
                        val fav = when (listType.ordinal) {
                            0 -> false
                            1 -> channel.isFav
                            else -> throw NoWhenBranchMatchedException()
                        }
                        ChannelMapper.toChannelItem(channel, fav, null, false, null)
                    }
                    (second as ChannelsViewModel).updateState(z(items, 7))
                } else if (channelResult !is Result2.Failure) {
                    // A Failure result leaves the view model untouched. Any Result2 that is
                    // neither Success nor Failure throws here.
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
