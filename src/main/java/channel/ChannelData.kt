package channel

import app.metrics.PlatformImage

/**
 * A channel as the player and detail screens show it; built from a WAMChannel by WamChannelFactory.
 */
data class ChannelData(
    val id: ChannelId,
    val name: String,
    val shortName: String,
    val logo: PlatformImage,
) {
    var isSubscribed: Boolean = false
    var isRecordable: Boolean = false
}
