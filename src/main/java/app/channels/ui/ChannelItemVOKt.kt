/*
 * Answers flag questions about a channel by scanning its properties list. Each helper returns
 * false when the list is empty.
 */
package app.channels.ui

import ui.ChannelFlag

fun ChannelItemVO.hasBlockedOrNotSubscribed() =
    this.properties.any { it == ChannelFlag.BLOCKED_CHANNEL || it == ChannelFlag.NOT_SUBSCRIBED }

/**
 * Any of the three selection variants counts as selected, so hasSelectedWithBorder is the narrower
 * check.
 */
fun ChannelItemVO.hasSelected() =
    this.properties.any { it == ChannelFlag.SELECTED || it == ChannelFlag.SELECTED_WITH_BORDER || it == ChannelFlag.SELECTED_WITH_CHECK }

fun ChannelItemVO.hasSelectedWithBorder() =
    this.properties.any { it == ChannelFlag.SELECTED_WITH_BORDER }

fun ChannelItemVO.isFav() = this.properties.contains(ChannelFlag.FAVOURITE_CHANNEL)
