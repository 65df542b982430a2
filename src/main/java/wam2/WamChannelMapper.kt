/*
 * Builds a ChannelData from a WAMChannel: id, names and logo go through the constructor, then the
 * subscription and recording flags are set on the new object.
 */
package wam2

import com.orange.es.wasabi.model.WAMChannel
import channel.ChannelData
import channel.ChannelId
import app.metrics.PlatformImage
import javax.inject.Inject

class WamChannelMapper @Inject constructor() : WamChannelFactory {

    override fun createChannelHandler(channel: WAMChannel): ChannelData {
        return ChannelData(
            id = ChannelId(channel.id),
            name = channel.name,
            shortName = channel.shortName,
            logo = PlatformImage(channel.logo, null),
        ).run {
            isSubscribed = channel.isSubscribed
            channel.isFingerPrintEnabled
            isRecordable = channel.isRecordable
            // Because run returns its last expression, this line makes the function return the
            // ChannelData itself.
            this
        }
    }
}
