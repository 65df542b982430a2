/*
 * Interface with one method that builds a ChannelData from a WAMChannel.
 */
package wam2;

import com.orange.es.wasabi.model.WAMChannel;

import channel.ChannelData;

public interface WamChannelFactory {
    ChannelData createChannelHandler(WAMChannel wamChannel);
}
