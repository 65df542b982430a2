package ui

/** How a channel tile is drawn: selection, favourite, lock and number marks. */
enum class ChannelFlag {
    NONE,
    SELECTED,
    SELECTED_WITH_BORDER,
    SELECTED_WITH_CHECK,
    FAVOURITE_CHANNEL,
    NOT_SUBSCRIBED,
    BLOCKED_CHANNEL,
    SHOW_NUMBER_LABEL
}
