package channel

/**
 * The external id of a channel.
 */
data class ChannelId(val value: String?)
