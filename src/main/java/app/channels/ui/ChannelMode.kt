package app.channels.ui

/**
 * Which channels the channel modal lists: the favourites, the others, or (as a filter picker)
 * every channel.
 */
enum class ChannelMode {
    NORMAL,
    FAVOURITES,
    FILTERS
}
