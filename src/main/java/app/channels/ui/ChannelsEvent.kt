/*
 * Events a channels screen sends: load channels for a mode, or pick one channel.
 */
package app.channels.ui

import app.ui.base.ComposeStableMarker

sealed class ChannelsEvent : ComposeStableMarker() {
    data class LoadChannels(val mode: ChannelMode) : ChannelsEvent()

    data class SelectChannel(val channel: ChannelItemVO) : ChannelsEvent()
}
