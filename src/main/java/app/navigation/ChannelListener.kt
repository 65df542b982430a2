package app.navigation

import app.content.model.FilterRow

/**
 * Host told when a channel filter is chosen on a scene.
 */
interface ChannelListener {
    fun onChannelFilter(filter: FilterRow)
}
